package others.brandapp.iit.com.brandappothers.view.favorite;

import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

/** The favourites list that opens TargetDetailActivity: only its signals from that screen,
 * 31 (enter animation started) and 32 (exit animation nearly ended: the scene animation is over). */
public class FavoriteListFragment extends Fragment {
    public static boolean isSceneAnim;

    public static void sendwtf31() {
        send(31);
    }

    public static void sendwtf32() {
        send(32);
    }

    private static void send(int what) {
        new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 32) {
                isSceneAnim = false;
            }
            return true;
        }).sendEmptyMessage(what);
    }
}
