/*
 * Sets a TextView's font from an asset file chosen by index; the array holds one path, so 0 is the
 * only valid index.
 */
package others.brandapp.iit.com.brandappothers.tool;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceTool {
    public static final int CHINESE_TYPEFACE_INDEX_W7 = 0;
    private static final String[] CHINESE_TYPEFACE_FILENAMES = {"fonts/chinese_w7.ttf"};

    public static void setTypefaceOfTextView(TextView textView, int typefaceIndex) {
        // A new Typeface is loaded from the assets on every call.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(),
                CHINESE_TYPEFACE_FILENAMES[typefaceIndex]));
    }
}
