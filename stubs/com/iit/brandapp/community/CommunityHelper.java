// Stand-in for the maker's library: which share options this device offers.
package com.iit.brandapp.community;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class CommunityHelper {

    public static ShareOption getMailShareOption(Context context, String name, int iconResId,
                                                 ShareOption.SimpleShareOptionListener listener) {
        return new ShareOption(name, iconResId, listener, null);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Drops the options whose app is not installed; mail needs none. */
    public static void checkShareOptionList(Context context, List<ShareOption> options) {
        options.removeIf(option -> option.getPackageName() != null && !isAppInstalled(context, option.getPackageName()));
    }
}
