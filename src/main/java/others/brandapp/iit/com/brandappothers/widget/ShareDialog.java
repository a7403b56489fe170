/*
 * Builds a dialog with one row per share option, each showing the option's name with its icon at
 * the start. A tap closes the dialog and reports the item and option through ShareFbInterface. It
 * then shares through Community at once if storage permission is held; otherwise it asks for
 * write-storage permission with request code 1, and nothing more is done here.
 */
package others.brandapp.iit.com.brandappothers.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iit.brandapp.community.Community;
import com.iit.brandapp.community.ShareItem;
import com.iit.brandapp.community.ShareOption;
import com.iit.brandapp.helpers.PermissionHelper;

import java.util.List;

import others.brandapp.iit.com.brandappothers.view.ShareFbInterface;

/** A pick is kept (callBackFb), then shared, or first the storage permission is asked (code 1). */
public class ShareDialog extends Dialog {

    public ShareDialog(Activity activity, ShareItem item, List<ShareOption> options, ShareFbInterface shareFbInterface) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<ShareOption>(activity, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row is simple_list_item_1's TextView, and its toString() text is replaced by
                // the option's name.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getName());
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(getItem(position).getIconResId(), 0, 0, 0);
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            ShareOption option = options.get(position);
            // The callback runs before the permission check, so the listener hears of every pick,
            // even one whose permission is then refused.
            shareFbInterface.callBackFb(item, option);
            if (PermissionHelper.isHasOpenStoragePermission(activity)) {
                Community.share(activity, item, option);
            } else {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        setContentView(listView);
    }
}
