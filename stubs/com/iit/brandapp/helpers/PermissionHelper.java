// Stand-in for the maker's library: permission checks.
package com.iit.brandapp.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionHelper {

    public static boolean isHasOpenStoragePermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
