// Stand-in for the maker's library: Facebook login over the Facebook stand-in in stubs/com/facebook.
package com.iit.brandapp.community.helpers;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class FacebookHelper {

    public static void initFacebook(Activity activity, CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(callback);
    }

    public static boolean isLoggedIn() {
        return CallbackManager.accessToken != null;
    }

    /** Opens the Facebook app's login; its result comes back to the activity's onActivityResult. */
    public static void login(Activity activity) {
        activity.startActivityForResult(new Intent("com.facebook.platform.LOGIN").setPackage("com.facebook.katana"),
                CallbackManager.LOGIN_REQUEST_CODE);
    }
}
