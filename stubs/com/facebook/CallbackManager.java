// Stand-in for the Facebook SDK's CallbackManager: turns the result of
// the login screen into the registered login callback and keeps the signed-in token.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * The real SDK's CallbackManager is an interface built by Factory.create, with no
 * registerCallback; login callbacks are registered through LoginManager.
 */
public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static String accessToken;
    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            accessToken = token;
            callback.onSuccess(new LoginResult(token));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("login failed, result " + resultCode));
        }
        return true;
    }
}
