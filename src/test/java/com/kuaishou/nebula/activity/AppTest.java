/*
 * Robolectric tests that drive the main and reward screens against the server at BASE_URL. Answers
 * arrive on background threads and are posted to the main looper, so the tests poll with await.
 * Singletons keep their state between tests, so counters are compared as deltas.
 */
package com.kuaishou.nebula.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.lib.common.Constants;
import app.game.lib.core.manager.AdSdkManager;
import app.game.lib.core.manager.PostConfigManager;
import app.game.lib.net.callback.RequestCallback;
import app.game.lib.net.request.ApiClient;

import com.dissipated.respect.latch.R;
import com.google.android.material.tabs.TabLayout;
import com.kuaishou.nebula.AppGame;
import com.umeng.crash.UCrash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each round so
     * the runnables deliver posted can run; a timeout doesn't fail here, so the following
     * assertion reports it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void assertTab(MainActivity activity, int position, String text, int icon) {
        // Checks the custom tab view's label and which drawable resource its icon was created
        // from.
        View tabView = ((TabLayout) activity.findViewById(R.id.tab)).getTabAt(position).getCustomView();
        assertEquals(text, ((TextView) tabView.findViewById(R.id.tab_tv)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) tabView.findViewById(R.id.tab_iv)).getDrawable()).getCreatedFromResId());
    }

    static RewardActivity launch(String gold) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class).putExtra("gold", gold);
        return Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
    }

    static String text(RewardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expects a guide dialog carrying the watch-video message, confirms it, and expects the screen
     * to finish at once.
     */
    static void claim(RewardActivity activity) {
        activity.findViewById(R.id.tv_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("看完视频领取", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Before
    public void loadConfigs() throws Exception {
        // Cleared so the wait passes only on a fresh config delivery; the post config singleton
        // keeps its value from earlier tests.
        AppGame.configLoaded = false;
        ApiClient.getInstance().requestConfig(null);
        PostConfigManager.getInstance().load();
        await(() -> AppGame.configLoaded && PostConfigManager.getInstance().getPostConfig() != null);
    }

    @Test
    public void showsDefaultTabsThenTheServersTabs() throws Exception {
        // With the flag cleared, the launch is expected to fall back to the four default tabs even
        // though a config is stored.
        AppGame.configLoaded = false;
        MainActivity activity = launch();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertTab(activity, 0, "辅助", R.drawable.tab_assist_selector);
        assertTab(activity, 2, "资产", R.drawable.tab_property_selector);
        assertTab(activity, 3, "我的", R.drawable.tab_mine_selector);
        // Only a requestConfig success sets the flag again, so this wait relies on the launch
        // having started one.
        await(() -> AppGame.configLoaded);
        activity = launch();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertTab(activity, 2, "个人", R.drawable.tab_mine_selector);
    }

    @Test
    public void tabTapMovesThePagerAndSwipeMovesTheTab() {
        MainActivity activity = launch();
        TabLayout tabLayout = activity.findViewById(R.id.tab);
        // Checks both directions of the link: a tab tap moves the pager, and a page change selects
        // the tab.
        tabLayout.getTabAt(2).view.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(1);
        assertEquals(1, tabLayout.getSelectedTabPosition());
    }

    @Test
    public void requestsAdPermissionOnTheFirstLaunchOnly() {
        int before = AdSdkManager.getInstance().getAdManager().permissionRequests;
        launch();
        // The stored value is expected to be 10 after the first launch, and the second launch must
        // not request again.
        assertEquals(10, AppGame.getInstance().getInt(Constants.KEY_PERMISSION_REQUEST, 0));
        launch();
        assertEquals(before + 1, AdSdkManager.getInstance().getAdManager().permissionRequests);
    }

    @Test
    public void crashActionRunsOnceOnTheFourthResume() {
        System.setProperty("ucrash.switch", "true");
        int before = UCrash.getInstance().actions;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() already resumed once, so this makes three resumes with no action expected.
        controller.pause().resume().pause().resume();
        assertEquals(before, UCrash.getInstance().actions);
        // Resumes four and five are expected to add exactly one action.
        controller.pause().resume().pause().resume();
        assertEquals(before + 1, UCrash.getInstance().actions);
        System.clearProperty("ucrash.switch");
    }

    @Test
    public void httpErrorReachesOnFailureWithItsCode() throws Exception {
        // One-element array lets the callback hand the code to the test thread; 0 means nothing
        // has been delivered yet.
        final int[] code = {0};
        ApiClient.getInstance().get("missing.json", Object.class, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                code[0] = errCode;
            }
        });
        await(() -> code[0] != 0);
        assertEquals(404, code[0]);
    }

    @Test
    public void showsTheSettleTextsAndOnlyCloseFinishes() {
        RewardActivity activity = launch("66");
        assertEquals("获得66金币", text(activity, R.id.tv_title));
        assertEquals("领取", text(activity, R.id.tv_btn));
        assertEquals("可换皮肤", text(activity, R.id.tv_tips));
        // A full back press (down, then up) must not finish the screen; only the close icon does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsTheExpressAdOfThePostConfig() {
        // The child's text joins the source, type and code passed to the ad manager; the expected
        // code comes from the post config, not REWARD_AD_CODE.
        TextView ad = (TextView) ((android.view.ViewGroup) launch("1").findViewById(R.id.ad_view)).getChildAt(0);
        assertEquals("AD pangolin express 900000002", ad.getText().toString());
    }

    @Test
    public void confirmedClaimOpensARewardScreenWithTheSettledCoins() throws Exception {
        claim(launch("1"));
        final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Peeking leaves the start in the queue for getNextStartedActivity.
        await(() -> application.peekNextStartedActivity() != null);
        Intent next = application.getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("gold"));
    }

    @Test
    public void failedSettlementToastsItsError() throws Exception {
        String baseUrl = Constants.BASE_URL;
        // Nothing is expected to listen on port 1, so settlement fails with an IOException and
        // errCode -1.
        Constants.BASE_URL = "http://127.0.0.1:1/";
        claim(launch("1"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Restored before the assertion, so a failure still leaves later tests on the configured
        // server.
        Constants.BASE_URL = baseUrl;
        assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
    }
}
