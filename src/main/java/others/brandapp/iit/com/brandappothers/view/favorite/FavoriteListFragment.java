package others.brandapp.iit.com.brandappothers.view.favorite;

import android.app.Fragment;

import others.brandapp.iit.com.brandappothers.view.product.TargetActivity;

/** The favourites list that opens TargetDetailActivity: only its signals, as in TargetActivity. */
public class FavoriteListFragment extends Fragment {
    public static boolean isSceneAnim;

    public static void sendEnterStart() {
        TargetActivity.send(31, () -> isSceneAnim = false);
    }

    public static void sendExitEnd() {
        TargetActivity.send(32, () -> isSceneAnim = false);
    }
}
