// Stand-in for the maker's library: the app's settings.
package com.iit.common.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtility {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getSettingString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveSettingValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
