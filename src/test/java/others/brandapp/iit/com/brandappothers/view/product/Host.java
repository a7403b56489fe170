/*
 * Drives TargetDetailActivity under Robolectric from system properties, prints what the screen
 * shows, and lends its helpers to TargetDetailActivityTest. run installs the listed packages,
 * stores one product with its videos, launches the screen and prints its text views. Then, for
 * each name in click, it taps, prints again, and logs every started intent and whether the
 * activity is finishing. launch runs AsyncTasks inline and idles the main looper, so the product
 * is loaded before anything is tapped.
 */
package others.brandapp.iit.com.brandappothers.view.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.iit.brandapp.data.dao.AppRecordDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Host {
    /**
     * The newest intent seen by run; tapping login_ok or login_cancel sends the login result back
     * against it.
     */
    private static Intent lastStarted;

    @Test
    public void run() {
        for (String packageName : System.getProperty("installed", "").split(",")) {
            install(packageName);
        }
        // With no properties the product is pid 1 with empty texts and no videos, and click is
        // empty, so run only prints the first screen.
        int pid = Integer.parseInt(System.getProperty("pid", "1"));
        putProduct(pid, System.getProperty("name", ""), System.getProperty("sub", ""),
                System.getProperty("desc", ""), System.getProperty("videos", ""));
        Activity activity = launch(pid, System.getProperty("gname", ""), System.getProperty("min_id", ""),
                Boolean.getBoolean("islove"));
        print(shown(activity));
        for (String target : System.getProperty("click", "").split(",")) {
            if (target.isEmpty()) {
                continue;
            }
            System.out.println("\n> tap " + target);
            tap(activity, target);
            print(shown(activity));
            // Drains the started intents in order; the update clause runs after each print, so
            // lastStarted ends as the newest one.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; lastStarted = i) {
                System.out.println("started: " + i.toUri(0));
            }
            System.out.println("finishing: " + activity.isFinishing());
        }
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static void putProduct(int pid, String name, String sub, String desc, String videos) {
        try (AppRecordDAO.DatabaseHelper helper = new AppRecordDAO.DatabaseHelper(RuntimeEnvironment.getApplication())) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("INSERT INTO product (pid, name, sub_name, description) VALUES (?, ?, ?, ?)",
                    new Object[]{pid, name, sub, desc});
            for (String video : videos.split(",")) {
                if (video.contains("|")) {
                    db.execSQL("INSERT INTO product_video (pid, title, url) VALUES (?, ?, ?)",
                            new Object[]{pid, video.split("\\|")[0], video.split("\\|")[1]});
                }
            }
        }
    }

    public static TargetDetailActivity launch(int pid, String gname, String minId, boolean isLove) {
        // AsyncTasks then run at once on the calling thread, so the product load ends inside
        // setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Utils.lastClickTime = 0; // a new app process: no click yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetDetailActivity.class)
                .putExtra("pid", pid).putExtra("gname", gname).putExtra("min_id", minId).putExtra("islove", isLove);
        TargetDetailActivity activity = Robolectric.buildActivity(TargetDetailActivity.class, intent).setup().get();
        // Runs main-looper work, such as Handler messages, posted for up to one second of fake
        // time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Taps a text (of the showing dialog, else the screen), "allow" or "deny" to a permission request,
     * "login_ok" or "login_cancel" as the login screen last started, or an id.
     */
    public static void tap(Activity activity, String target) {
        View view = find(shown(activity), target);
        // A row inside a list is clicked through the list, so the list's OnItemClickListener
        // fires; performClick on the row alone would not call it.
        if (view != null && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else if (view != null) {
            view.performClick();
        } else if (target.matches("allow|deny")) {
            // Answers the latest permission request; allow grants the permissions before the
            // result is delivered, so later permission checks pass.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (target.equals("allow")) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; one result is given, matching
            // the single permission ShareDialog asks for.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{target.equals("allow") ? 0 : -1});
        } else if (target.matches("login_ok|login_cancel")) {
            // The result carries a token extra that CallbackManager reads; a cancel carries it too
            // but still takes the cancel path.
            shadowOf(activity).receiveResult(lastStarted, target.equals("login_ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    new Intent().putExtra(CallbackManager.EXTRA_ACCESS_TOKEN, "token"));
        } else {
            activity.findViewById(activity.getResources().getIdentifier(target, "id", activity.getPackageName())).performClick();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The showing dialog, else the screen. */
    static View shown(Activity activity) {
        // A latest dialog that is no longer showing falls back to the activity window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    static View find(View view, String text) {
        // Depth-first: this view is checked before its children, the first match stops the search,
        // and the text must be equal, not merely contained.
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static void print(View view) {
        // Each shown TextView prints as its id name, or row when it has none, e.g. "tv_title:
        // Lipstick / Ruby red", with [checked] added when ticked.
        if (view.isShown() && view instanceof TextView) {
            System.out.println("  " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "row")
                    + ": " + ((TextView) view).getText().toString().replace("\n", " / ")
                    + (view instanceof Checkable && ((Checkable) view).isChecked() ? " [checked]" : ""));
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
