/*
 * Shows one product's detail page. It reads the product id and display values from the launching
 * intent and runs a shared-element transition through TransitionCompat2. It then loads the product
 * and its videos with ProductTask and fills the title, description and a fully expanded video list
 * inside the scroll view. Loading starts either from a 500 ms delayed runnable or at the end of
 * the transition animation, and the needLoad flag lets only the first of the two start it. The
 * share button opens ShareDialog, the favorite button records the product id in preferences, and
 * back, the back view and a sort choice all leave through the exit transition.
 */
package others.brandapp.iit.com.brandappothers.view.product;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iit.brandapp.community.Community;
import com.iit.brandapp.community.CommunityHelper;
import com.iit.brandapp.community.FacebookShareOption;
import com.iit.brandapp.community.LineShareOption;
import com.iit.brandapp.community.MessageShareOption;
import com.iit.brandapp.community.ProductShareItem;
import com.iit.brandapp.community.ShareItem;
import com.iit.brandapp.community.ShareOption;
import com.iit.brandapp.community.SinaShareOption;
import com.iit.brandapp.community.TwitterShareOption;
import com.iit.brandapp.community.WeChatFriendShareOption;
import com.iit.brandapp.community.WeChatFriendsShareOption;
import com.iit.brandapp.community.helpers.FacebookHelper;
import com.iit.brandapp.community.helpers.WeChatHelper;
import com.iit.brandapp.data.dao.AppRecordDAO;
import com.iit.brandapp.data.models.Product;
import com.iit.brandapp.data.models.ProductVideo;
import com.iit.brandapp.helpers.PermissionHelper;
import com.iit.brandapp.helpers.Utility;
import com.iit.common.helpers.PreferenceUtility;
import com.iit.common.helpers.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import others.brandapp.iit.com.brandappothers.R;
import others.brandapp.iit.com.brandappothers.tool.Constants;
import others.brandapp.iit.com.brandappothers.tool.TypefaceTool;
import others.brandapp.iit.com.brandappothers.view.ShareFbInterface;
import others.brandapp.iit.com.brandappothers.view.favorite.FavoriteListFragment;
import others.brandapp.iit.com.brandappothers.view.product.anim.ViewAnimationListenerAdapter2;
import others.brandapp.iit.com.brandappothers.view.product.transition.TransitionCompat2;
import others.brandapp.iit.com.brandappothers.view.product.transition.TransitionListenerAdapter2;
import others.brandapp.iit.com.brandappothers.widget.ShareDialog;
import others.brandapp.iit.com.brandappothers.widget.SortDialog;

/**
 * Implements SortingInterface so SortDialog can report a choice through sortItemOnclick, and
 * ShareFbInterface so ShareDialog can hand back the chosen item and option through callBackFb.
 */
public class TargetDetailActivity extends Activity implements SortingInterface, ShareFbInterface {

    private Button btn_share, tv_sort, btn_love;
    private ImageView tv_sort_icon, iv_back, target_imageView2;
    /**
     * Taken from the "islove" extra; it decides whether transition events go to
     * FavoriteListFragment or to TargetActivity.
     */
    private boolean isLove;
    private TextView tv_bartitle, tv_title, tv_detail;
    private ListView lv_video;
    private ScrollView sv_main;
    private Activity mAct;
    private Context mCon;
    private CallbackManager callbackManager;
    private int pid;
    /**
     * min_id falls back to an empty string when the extra is absent, and an empty value makes the
     * image tap do nothing.
     */
    private String gname, min_id;
    private List<ProductVideo> productVideoList;
    private Product product;
    private ProductVideoListAdapter pa;
    private Dialog dialog;
    private SortingInterface sf;
    private Toolbar toolbar;
    /**
     * The task that onPause cancels and that the animation-end path executes; the delayed runnable
     * starts a separate ProductTask instance instead.
     */
    private ProductTask pt;
    /**
     * Set by callBackFb and read later by the Facebook login success callback and by the
     * storage-permission result, which both call Community.share with them.
     */
    private ShareItem shareItem;
    private ShareOption shareOption;
    private CloseBroadcastReceiver receiver;
    private List<ShareOption> mShareOptionDataSet = new ArrayList<>();
    /**
     * Check-and-clear guard for starting the product load; every exit path also clears it so no
     * load begins while the screen is leaving.
     */
    private boolean needLoad = true;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.mActs.add(this);

        // getExtras() must return a bundle here; a missing "pid" reads as 0, and the other extras
        // fall back to "" or false.
        pid = this.getIntent().getExtras().getInt("pid");
        gname = this.getIntent().getExtras().getString("gname", "");
        min_id = this.getIntent().getExtras().getString("min_id", "");
        isLove = this.getIntent().getExtras().getBoolean("islove", false);

        Log.e(TAG, "pid[" + pid + "]");
        Log.e(TAG, "gname[" + gname + "]");
        Log.e(TAG, "min_id[" + min_id + "]");
        Log.e(TAG, "islove[" + isLove + "]");

        needLoad = true;

        mAct = this;
        mCon = this;

        Constants.isGo_video = true;

        setContentView(R.layout.activity_target2);
        btn_share = this.findViewById(R.id.btn_share);
        tv_sort = this.findViewById(R.id.tv_sort);
        tv_sort_icon = this.findViewById(R.id.tv_sort_icon);

        target_imageView2 = this.findViewById(R.id.target_imageView2);

        btn_love = this.findViewById(R.id.btn_love);
        tv_title = this.findViewById(R.id.tv_title);
        tv_bartitle = this.findViewById(R.id.tv_bartitle);
        tv_detail = this.findViewById(R.id.tv_detail);
        lv_video = this.findViewById(R.id.lv_video);
        sv_main = this.findViewById(R.id.sv_main);
        toolbar = this.findViewById(R.id.toolbar);


        // The toolbar starts fully transparent and the scroll listener below raises its alpha.
        toolbar.setAlpha(0f);

        sf = this;
        // The scroll view takes focus ahead of its descendants, so focus does not move into a
        // child such as the video list when the content is laid out.
        sv_main.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sv_main.setFocusable(true);
        sv_main.setFocusableInTouchMode(true);

        // Alpha is scrollY × 0.002, so 250 px of scroll gives 0.5 and 500 px gives full opacity;
        // further scrolling gives values above 1.
        sv_main.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // fade the toolbar in as the content scrolls
                toolbar.setAlpha(sv_main.getScrollY() * 0.002f);
            }
        });


        initFacebook();

        TypefaceTool.setTypefaceOfTextView(tv_title, TypefaceTool.CHINESE_TYPEFACE_INDEX_W7);
        TypefaceTool.setTypefaceOfTextView(tv_detail, TypefaceTool.CHINESE_TYPEFACE_INDEX_W7);

        iv_back = this.findViewById(R.id.iv_back);

        pt = new ProductTask();

        // Fallback start: if the transition's animation-end callback has not already begun loading
        // within 500 ms, this runnable does it.
        Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                if (needLoad) {
                    needLoad = false;
                    new ProductTask().execute();
                }
            }
        };
        handler.postDelayed(loadRunnable, 500);


        // Passes transition progress on to the screen that opened this one, chosen by isLove;
        // isShowed belongs to this listener instance and stops exit-end from being sent twice.
        TransitionCompat2.addViewAnimListener(new ViewAnimationListenerAdapter2() {
            boolean isShowed = false;

            @Override
            public void onViewAnimationStart(View view, Animator animator) {
                super.onViewAnimationStart(view, animator);

                // On enter, the opener is told that the enter has started, but only while that
                // screen's isSceneAnim flag is set.
                if (isLove) {
                    if (FavoriteListFragment.isSceneAnim && TransitionCompat2.isEnter) {
                        FavoriteListFragment.sendEnterStart();
                    }
                } else {
                    if (TargetActivity.isSceneAnim && TransitionCompat2.isEnter) {
                        TargetActivity.sendEnterStart();
                    }
                }
            }

            @Override
            public void onViewAnimationUpdate(View view, ValueAnimator animator, float animProgress) {
                super.onViewAnimationUpdate(view, animator, animProgress);
                if (isLove) {
                    if (FavoriteListFragment.isSceneAnim && !TransitionCompat2.isEnter) {
                        // At most one sendExitEnd per exit. It fires once progress reaches 90%, and
                        // the end callback sends it if no update reached that point.
                        if (animProgress >= 0.90F && !isShowed) {
                            FavoriteListFragment.sendExitEnd();
                            isShowed = true;
                        }
                    }
                } else {
                    if (TargetActivity.isSceneAnim && !TransitionCompat2.isEnter) {
                        if (animProgress >= 0.90F && !isShowed) {
                            TargetActivity.sendExitEnd();
                            isShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onViewAnimationEnd(View view, Animator animator) {
                super.onViewAnimationEnd(view, animator);
                // On an exit, sendExitEnd is sent here only if no update reached 90%, so each exit
                // notifies the opener once.
                if (!TransitionCompat2.isEnter) {
                    if (!isShowed) {
                        if (isLove) {
                            FavoriteListFragment.sendExitEnd();
                        } else {
                            TargetActivity.sendExitEnd();
                        }
                        isShowed = true;
                    }
                }

                // Whichever of this callback and the delayed runnable runs first clears needLoad
                // and loads; the other then skips.
                if (needLoad) {
                    needLoad = false;
                    pt.execute();
                }
            }
        });



        TransitionCompat2.addListener(new TransitionListenerAdapter2() {
            @Override
            public void onTransitionEnd(Animator transition, Animation animation, boolean isEnter) {
                super.onTransitionEnd(transition, animation, isEnter);
            }

            @Override
            public void onTransitionStart(Animator transition, Animation animation, boolean isEnter) {
                super.onTransitionStart(transition, animation, isEnter);
            }
        });

        TransitionCompat2.startTransition(this, R.layout.activity_target2);


        // Both buttons act only after ProductTask has set product and Utils.mayClick() returns
        // true.
        btn_share.setOnClickListener(view -> {
            if (product != null && Utils.mayClick()) {
                goShare();
            }
        });
        btn_love.setOnClickListener(view -> {
            if (product != null && Utils.mayClick()) {
                goLove();
            }
        });

        target_imageView2.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                if (Utils.mayClick())
                {
                    Log.e(TAG, "---------- min_id = " + min_id);
                    // An empty min_id means there is no mini program to open, so the tap is
                    // ignored.
                    if(!min_id.equals(""))
                    {
                        //send to wechat mini program
                        WeChatHelper.launchMiniProgram(TargetDetailActivity.this, min_id);
                    }
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter("graceful_close");
        receiver = new CloseBroadcastReceiver();
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    private String getMiniProgramIdOfSelectedProduct() {
        return product.getMiniProgramId();
    }
    /**
     * Opens SortDialog with this activity as its SortingInterface, so a chosen entry returns
     * through sortItemOnclick.
     */
    public void sortClick(View v) {
        dialog = new SortDialog(this, sf, Constants.SORT_ID);
        dialog.setCanceledOnTouchOutside(true);//設定點到外面就關閉清單
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // cancel(true) may interrupt the background read, and AsyncTask skips onPostExecute for a
        // cancelled task, so the views are not filled after pausing.
        if (!pt.isCancelled()) {
            pt.cancel(true);
        }
    }

    /**
     * The CallbackManager created here is the one onActivityResult forwards to, which is how login
     * results reach buildLoginCallback.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        FacebookHelper.initFacebook(this, callbackManager, buildLoginCallback());
        Log.e(TAG, "target initFacebook");
    }

    /**
     * A successful login shares the item and option stored earlier by callBackFb, provided
     * FacebookHelper reports a login; a cancel is ignored and an error is only logged.
     */
    private FacebookCallback<LoginResult> buildLoginCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Trace.debug(TAG, "onSuccess => getAccessToken:" + result.getAccessToken());
                if (FacebookHelper.isLoggedIn()) {
                    Community.share(TargetDetailActivity.this, shareItem, shareOption);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "onError => error:" + error);
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Clears needLoad first so a pending load cannot start during the exit transition back to
        // target_imageView2.
        needLoad = false;
        TransitionCompat2.finishAfterTransition(this, R.layout.activity_target2, R.id.target_imageView2);
    }

    public void backClick(View v) {
        needLoad = false;
        TransitionCompat2.finishAfterTransition(this, R.layout.activity_target2, R.id.target_imageView2);
    }

    /**
     * The position is not used; it sets the two Constants sort flags and then leaves the same way
     * back does.
     */
    @Override
    public void sortItemOnclick(int position) {
        needLoad = false;
        Constants.isSortBack = true;
        Constants.isSortBackForOpen = true;
        TransitionCompat2.finishAfterTransition(this, R.layout.activity_target2, R.id.target_imageView2);
    }

    @Override
    public void callBackFb(ShareItem shareItem, ShareOption shareOption) {
        Log.e(TAG, "callBackFb");
        this.shareItem = shareItem;
        this.shareOption = shareOption;
    }

    /**
     * The background step only fills the product and productVideoList fields; onPostExecute then
     * reads them on the main thread to build the share options and fill the views.
     */
    class ProductTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getProduct();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            getShareOptionDataSet();
            // The title is two lines: product name, a line break, then subname; for example
            // "Serum" and "30 ml" become "Serum\n30 ml".
            String title = product.getPName() + "\n" + product.getPSubName();
            tv_title.setText(title);
            tv_detail.setText(product.getPDesc());
            tv_bartitle.setText(gname);

            Typeface type = Typeface.createFromAsset(mCon.getAssets(), mCon.getString(R.string.english_typeface_filename_b));
            tv_bartitle.setTypeface(type);

            // The adapter is set up only when at least one video exists; with none, lv_video gets
            // no adapter and the height step is skipped.
            if (productVideoList != null && productVideoList.size() > 0) {
                pa = new ProductVideoListAdapter(mAct, mCon, productVideoList);
                pa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
                lv_video.setAdapter(pa);
                // The adapter itself is the list's item click listener.
                lv_video.setOnItemClickListener(pa);
                // Because the list sits inside sv_main, its height is set to the total of its rows
                // so every row shows and scrolls with the page.
                setListViewHeightBasedOnChildren(lv_video);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Constants.isGo_video = true;

    }

    /**
     * Adds options in a fixed order: two WeChat entries, LINE, Sina, Facebook, Twitter, then mail.
     * SMS is added only when Utility.isPhoneReady is true and the com.android.mms package is
     * installed. An exception in that check is printed and the other options are kept. The
     * finished list is then passed to CommunityHelper.checkShareOptionList.
     */
    private void getShareOptionDataSet() {
        int iconResId = R.mipmap.ic_launcher;

        mShareOptionDataSet.add(new WeChatFriendShareOption(getString(R.string.wechat_friend), iconResId,
                new ShareOption.SimpleShareOptionListener()));
        mShareOptionDataSet.add(new WeChatFriendsShareOption(getString(R.string.wechat_friends), iconResId,
                new ShareOption.SimpleShareOptionListener()));
        mShareOptionDataSet.add(new LineShareOption(getString(R.string.line), iconResId,
                new ShareOption.SimpleShareOptionListener()));

        mShareOptionDataSet.add(new SinaShareOption(getString(R.string.sina), iconResId,
                new ShareOption.SimpleShareOptionListener()));
        mShareOptionDataSet.add(new FacebookShareOption(getString(R.string.facebook), iconResId,
                new ShareOption.SimpleShareOptionListener()));
        mShareOptionDataSet.add(new TwitterShareOption(getString(R.string.twitter), iconResId,
                new ShareOption.SimpleShareOptionListener()));

        mShareOptionDataSet.add(CommunityHelper.getMailShareOption(this, getString(R.string.mail), iconResId,
                new ShareOption.SimpleShareOptionListener()));

        try {
            if (Utility.isPhoneReady(this)) {
                if (CommunityHelper.isAppInstalled(this, "com.android.mms")) {
                    mShareOptionDataSet.add(new MessageShareOption(getString(R.string.message), iconResId,
                            new ShareOption.SimpleShareOptionListener()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommunityHelper.checkShareOptionList(this, mShareOptionDataSet);
    }

    private void goShare() {
        // Passes this activity as ShareFbInterface so the dialog can store the chosen item and
        // option here through callBackFb.
        dialog = new ShareDialog(this, new ProductShareItem(product), mShareOptionDataSet, this);
        dialog.setCanceledOnTouchOutside(true);//設定點到外面就關閉清單
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Trace.debug(TAG, "onActivityResult => requestCode:" + requestCode + ", resultCode:" + resultCode + ", data:" + data);
        Log.e(TAG, "b6");
        // Forwarding to callbackManager lets the Facebook SDK finish a login started from this
        // screen.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Trace.debug(TAG, "onRequestPermissionsResult => requestCode:" + requestCode);
        Trace.debug(TAG, "onRequestPermissionsResult => permissions:" + Arrays.toString(permissions));
        Trace.debug(TAG, "onRequestPermissionsResult => grantResults:" + Arrays.toString(grantResults));

        // Request code 1 is the storage permission request: if it was granted, the share waiting
        // on it runs with the stored item and option; if not, it is only logged.
        if (requestCode == 1) {
            if (PermissionHelper.isHasOpenStoragePermission(this)) {
                Log.e(TAG, "onRequestPermissionsResult  1");

                Log.e(TAG, "share 6");
                Community.share(TargetDetailActivity.this, shareItem, shareOption);
            } else {
                Log.e(TAG, "share 5");
                Log.e(TAG, "onRequestPermissionsResult  2");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.isGo_video = true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * "loves" holds a JSON array of product-id strings, "[]" by default. The current id is
     * appended only if absent, so ["3","7"] with id 5 becomes ["3","7","5"], while id 7 leaves it
     * unchanged. Each stored id is then read back with Integer.valueOf, which throws on a
     * non-numeric entry. The confirmation dialog is shown even when the id was already saved.
     */
    private void goLove() {
        List<Product> productList = new ArrayList<Product>();
        List<String> loves = new ArrayList<String>();
        Gson g = new Gson();
        String json = PreferenceUtility.getSettingString(this, "loves", "[]");
        loves = g.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (product.getPID() != null) {
            if (!loves.contains(String.valueOf(product.getPID()))) {
                loves.add(String.valueOf(product.getPID()));
            }
        }
        json = g.toJson(loves);
        PreferenceUtility.saveSettingValue(this, "loves", json);

        for (String str : loves) {
            productList.add(AppRecordDAO.getProductDetailByProductID(this, Integer.valueOf(str)));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_dialog_title);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.add_favorite_message, null);
        builder.setView(layout);
        builder.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();


    }

    /**
     * Sets the list's height so every row shows. It calls getView for each row, measures it with
     * an unspecified spec, and adds the list's padding and dividers between rows. For example,
     * three 100 px rows with 10 px top and bottom padding and a 2 px divider give 20 + 300 + 2 × 2
     * = 324 px. With no adapter it returns without changing anything.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 獲取ListView對應的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();
        Log.e("IIT", "<<<listAdapter.getCount:" + listAdapter.getCount());
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回資料項目的數目

            View listItem = listAdapter.getView(i, null, listView);

            if (listItem instanceof ViewGroup) {
                Log.e("IIT", "<<<:" + i);
                // Gives each row built as a ViewGroup wrap-content list params before measuring,
                // so its measured height comes from its content.
                listItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            Log.e("IIT", "<<<listItem.before measure:" + listItem.getMeasuredHeight());
            listItem.measure(0, 0); // 計算子項View 的寬高

            Log.e("IIT", "<<<listItem.getMeasuredHeight:" + listItem.getMeasuredHeight());
            totalHeight += listItem.getMeasuredHeight(); // 統計所有子項的總高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()獲取子項間分隔符占用的高度
        // params.height最後得到整個ListView完整顯示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Runs on the AsyncTask background thread; both values come from AppRecordDAO for the pid
     * taken from the intent.
     */
    private void getProduct() {
        product = AppRecordDAO.getProductDetailByProductID(this, pid);
        productVideoList = AppRecordDAO.getProductVideoByProductID(this, pid);
    }

    private String TAG = "IIT";

    /**
     * Registered with RECEIVER_NOT_EXPORTED, so it gets only broadcasts sent from this app; on
     * "graceful_close" it calls finish() directly, without the exit transition the back paths use.
     */
    public class CloseBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("graceful_close".equals(intent.getAction())) {
                Log.e("IIT", "TargetDetailActivity graceful close");
                TargetDetailActivity.this.finish();
            }
        }
    }
}
