package others.brandapp.iit.com.brandappothers.view.product;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The product list that opens TargetDetailActivity: only its signals from that screen, 31 (enter
 * animation started) and 32 (exit animation nearly ended: the scene animation is over).
 */
public class TargetActivity extends Activity {
    public static boolean isSceneAnim;

    public static void sendEnterStart() {
        send(31, () -> isSceneAnim = false);
    }

    public static void sendExitEnd() {
        send(32, () -> isSceneAnim = false);
    }

    /** Sends the signal to a main-looper handler, which runs onSceneOver on 32. */
    public static void send(int what, Runnable onSceneOver) {
        new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 32) {
                onSceneOver.run();
            }
            return true;
        }).sendEmptyMessage(what);
    }
}
