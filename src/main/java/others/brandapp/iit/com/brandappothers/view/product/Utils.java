package others.brandapp.iit.com.brandappothers.view.product;

import android.os.SystemClock;

public class Utils {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    static long lastClickTime;

    /** Refuses a click that comes less than MIN_CLICK_INTERVAL_MS after the last accepted one. */
    public static boolean mayClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
