// Stand-in for the maker's library: debug logging.
package com.iit.common.helpers;

import android.util.Log;

public class Trace {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
