// Stand-in for the maker's library: device checks.
package com.iit.brandapp.helpers;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Utility {

    /** True when the SIM card is ready, so the phone can send messages. */
    public static boolean isPhoneReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
