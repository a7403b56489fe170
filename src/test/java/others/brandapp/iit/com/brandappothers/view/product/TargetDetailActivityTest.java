/*
 * Tests TargetDetailActivity under Robolectric, with LINE and Facebook installed and two products
 * stored: 7 with two videos, and 8 with none and an empty description. Each test launches the
 * screen through Host, acts by text, id or permission answer, and checks what was shown, stored,
 * signalled or started. Static state that a test depends on, such as the Facebook token,
 * Utils.lastClickTime and Constants.SORT_ID, is reset first.
 */
package others.brandapp.iit.com.brandappothers.view.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.iit.common.helpers.PreferenceUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import others.brandapp.iit.com.brandappothers.R;
import others.brandapp.iit.com.brandappothers.tool.Constants;

@RunWith(RobolectricTestRunner.class)
public class TargetDetailActivityTest {
    private TargetDetailActivity activity;

    @Before
    public void setUp() {
        // CallbackManager keeps the token in a static field, so one test's login would otherwise
        // carry into the next.
        CallbackManager.accessToken = null;
        Host.install("jp.naver.line.android");
        Host.install("com.facebook.katana");
        Host.putProduct(7, "Lipstick", "Ruby red", "A bold red.", "Intro|https://v.test/1.mp4,Care|https://v.test/2.mp4");
        Host.putProduct(8, "Mascara", "Black", "", "");
    }

    private TargetDetailActivity start(int pid, String minId) {
        return activity = Host.launch(pid, "Makeup", minId, false);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsProductAndPlaysVideo() {
        start(7, "");
        // tv_title shows name and sub-name on two lines, tv_detail the description, and
        // tv_bartitle the gname given at launch.
        assertEquals("Lipstick\nRuby red|A bold red.|Makeup", text(R.id.tv_title) + "|" + text(R.id.tv_detail) + "|" + text(R.id.tv_bartitle));
        ListView list = activity.findViewById(R.id.lv_video);
        assertEquals(2, list.getChildCount());
        // The list is exactly as tall as its two rows plus one divider, so it shows every video
        // without scrolling.
        assertEquals(list.getChildAt(0).getHeight() * 2 + list.getDividerHeight(), list.getHeight());
        Host.tap(activity, "Care");
        assertEquals("https://v.test/2.mp4", started().getDataString());
    }

    @Test
    public void productWithoutVideosLeavesListEmpty() {
        assertNull(((ListView) start(8, "").findViewById(R.id.lv_video)).getAdapter());
    }

    @Test
    public void backArrowSignalsOpenerAndFinishes() {
        // Only signal 32 clears this flag, and tap idles the main looper, so false afterwards
        // shows the back tap sent it.
        TargetActivity.isSceneAnim = true;
        Host.tap(start(8, ""), "iv_back");
        assertTrue(activity.isFinishing());
        assertFalse(TargetActivity.isSceneAnim);
    }

    @Test
    public void gracefulCloseBroadcastFinishes() {
        start(8, "").sendBroadcast(new Intent("graceful_close").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loveStoresProductOnceAndConfirmsEachTimeButNotTooSoon() {
        start(7, "").findViewById(R.id.btn_love).performClick();
        // This second click comes under 500 ms after the first, so mayClick refuses it and it
        // shows no dialog.
        activity.findViewById(R.id.btn_love).performClick();
        Host.tap(activity, "OK");
        // Tapping OK idled one second of fake time, so this click passes mayClick and shows a
        // second dialog, yet product 7 is stored only once.
        Host.tap(activity, "btn_love");
        assertEquals("[\"7\"]", PreferenceUtility.getSettingString(activity, "loves", null));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loveAndShareWaitForProduct() {
        ShadowPausedAsyncTask.overrideExecutor(load -> { }); // the load never ends
        // With lastClickTime at -500, any uptime of 0 or more gives a gap of at least 500, so
        // mayClick lets each click through and only the unloaded product can stop it.
        Utils.lastClickTime = -500;
        activity = Robolectric.buildActivity(TargetDetailActivity.class, new Intent().putExtra("pid", 7)).setup().get();
        activity.findViewById(R.id.btn_love).performClick();
        Utils.lastClickTime = -500;
        activity.findViewById(R.id.btn_share).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void imageOpensMiniProgramOnlyWithId() {
        // A min_id starts a screen that carries it as mini_program_id; an empty one starts
        // nothing.
        Host.tap(start(8, "gh_abc"), "target_imageView2");
        assertEquals("gh_abc", started().getStringExtra("mini_program_id"));
        Host.tap(start(8, ""), "target_imageView2");
        assertNull(started());
    }

    @Test
    public void sortPickStoresOrderAndCloses() {
        Constants.SORT_ID = 0;
        Host.tap(start(8, ""), "tv_sort_icon");
        assertTrue(((Checkable) Host.find(Host.shown(activity), "Default")).isChecked());
        // Newest is the second sort name, so the pick stores 1, and the screen then finishes with
        // both sort-back flags set.
        Host.tap(activity, "Newest");
        assertEquals(1, Constants.SORT_ID);
        assertTrue(Constants.isSortBack && Constants.isSortBackForOpen && activity.isFinishing());
    }

    /**
     * Sets the SIM state, installs the SMS app, opens the share dialog on product 8 and returns
     * the options found, in a fixed order, e.g. "/LINE/Facebook/Mail".
     */
    private String offered(int simState) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(simState);
        Host.install("com.android.mms");
        Host.tap(start(8, ""), "btn_share");
        StringBuilder names = new StringBuilder();
        for (String name : new String[]{"WeChat", "WeChat Moments", "LINE", "Sina Weibo", "Facebook", "Twitter", "Mail", "Message"}) {
            names.append(Host.find(Host.shown(activity), name) == null ? "" : "/" + name);
        }
        return names.toString();
    }

    @Test
    public void offersOnlyInstalledAppsAndMessageOnlyWithReadyPhone() {
        // Of the share apps only LINE and Facebook are installed, Mail needs no app, and Message
        // needs a ready SIM even with the SMS app installed.
        assertEquals("/LINE/Facebook/Mail/Message", offered(TelephonyManager.SIM_STATE_READY));
        assertEquals("/LINE/Facebook/Mail", offered(TelephonyManager.SIM_STATE_ABSENT));
    }

    @Test
    public void mailSharesProductOnceStorageIsGranted() {
        Host.tap(start(7, ""), "btn_share");
        Host.tap(activity, "Mail");
        // Without storage permission, a Mail pick first asks for it with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        started(); // the permission request
        assertNull(started());
        Host.tap(activity, "allow");
        Intent mail = started();
        // After allow the share goes on: a mailto: intent whose text is name, sub-name, a blank
        // line and the description.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Lipstick\nRuby red\n\nA bold red.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void refusedStorageSharesNothing() {
        Host.tap(start(7, ""), "btn_share");
        Host.tap(activity, "LINE");
        started();
        Host.tap(activity, "deny");
        assertNull(started());
    }

    @Test
    public void facebookLogsInFirstThenShares() {
        // Granted up front so the Facebook pick shares at once, which, with no token, starts the
        // login screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(start(7, ""), "btn_share");
        Host.tap(activity, "Facebook");
        Intent login = started();
        // A cancelled login shares nothing; a later OK result with a token then sends the share to
        // the Facebook app.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertNull(started());
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_ACCESS_TOKEN, "t"));
        Intent share = started();
        assertEquals(Intent.ACTION_SEND + " com.facebook.katana", share.getAction() + " " + share.getPackage());
    }
}
