/*
 * Shows a list of ProductVideo as plain text rows and acts as the list's own item click listener.
 * A tap starts a view intent on that video's URL through the held Activity, then passes the same
 * click on to the optional second listener.
 */
package others.brandapp.iit.com.brandappothers.view.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.iit.brandapp.data.models.ProductVideo;

import java.util.List;

/** A row per video (its title); a tap opens the video, then goes on to the listener that was set. */
public class ProductVideoListAdapter extends ArrayAdapter<ProductVideo> implements AdapterView.OnItemClickListener {
    private final Activity mAct;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ProductVideoListAdapter(Activity act, Context con, List<ProductVideo> videos) {
        // simple_list_item_1 shows each item's toString() as the row text.
        super(con, android.R.layout.simple_list_item_1, videos);
        mAct = act;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getItem(position).getUrl())));
        // With no listener set, a tap only opens the video.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
