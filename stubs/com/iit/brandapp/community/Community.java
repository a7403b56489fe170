// Stand-in for the maker's library: sends a share item to the app of its option.
package com.iit.brandapp.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.iit.brandapp.community.helpers.FacebookHelper;

public class Community {

    public static void share(Activity activity, ShareItem item, ShareOption option) {
        if (option instanceof FacebookShareOption && !FacebookHelper.isLoggedIn()) {
            FacebookHelper.login(activity);
            return;
        }
        Intent intent;
        if (option.getPackageName() == null) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, item.getSubject());
        } else if (option instanceof MessageShareOption) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", item.getText());
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(option.getPackageName());
        }
        activity.startActivity(intent.putExtra(Intent.EXTRA_TEXT, item.getText()));
    }
}
