/*
 * Builds the main screen as a bottom tab bar over a swipeable pager. onCreate sets the layout and
 * fires the start-up requests. initView picks the tab list and hands it to TabManager, whose
 * callback builds one custom tab per entry and one pager page per fragment. Tab bar and pager are
 * linked both ways: swiping selects the tab, and tapping a tab moves the pager and sends a report.
 * onResume counts resumes and calls the UCrash action once, at a fixed count. viewPager is
 * assigned in the callback and read by the tab listener.
 */
package com.kuaishou.nebula.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.game.lib.adapter.MainPagerAdapter;
import app.game.lib.common.Constants;
import app.game.lib.core.manager.AdSdkManager;
import app.game.lib.core.manager.PostConfigManager;
import app.game.lib.core.manager.ReportManager;
import app.game.lib.core.manager.SwitchManager;
import app.game.lib.net.request.ApiClient;
import app.game.lib.util.ScreenUtils;
import app.game.lib.util.TabManager;

import com.dissipated.respect.latch.R;
import com.google.android.material.tabs.TabLayout;
import com.kuaishou.nebula.AppGame;
import com.kuaishou.nebula.base.BaseActivity;
import com.kuaishou.nebula.main.data.Tabs;
import com.umeng.crash.UCrash;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Starts at 1 and goes up by one in each onResume, so the first resume already makes it 2.
     */
    public int     resumeCount = 1;
    public ViewPager viewPager;

    @Override
    public void initView() {
        // Uses the footer config from ApiClient's app config only when AppGame.configLoaded is
        // set. Otherwise it falls back to TabManager's default tabs, so the bar can still be built
        // before config has loaded.
        final List<Tabs> footerNavConfig = AppGame.configLoaded ? ApiClient.getInstance().getAppConfig().getFooter_nav_config() : TabManager.getInstance().getDefaultTabs();
        TabManager.getInstance().loadFragments(footerNavConfig, new TabManager.OnLoadListener() {
            @Override
            public void onLoaded(List<Fragment> fragmentList, List<Tabs> tabs) {
                // A null or empty fragment list leaves the screen with no tabs, no pager adapter
                // and no permission request.
                if (fragmentList != null && fragmentList.size() > 0) {
                    final TabLayout tabLayout = findViewById(R.id.tab);
                    viewPager = findViewById(R.id.view_pager);
                    addTabItems(tabLayout, getLayoutInflater(), tabs);

                    MainPagerAdapter fragmentPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
                    viewPager.setAdapter(fragmentPagerAdapter);
                    // Together with the tab listener below this gives two-way sync: page swipes
                    // update the tab, and tab taps update the page.
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    // A limit equal to the page count keeps every created page alive. For example,
                    // 4 fragments give a limit of 4, so the pager never destroys a page when
                    // switching tabs.
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            if (viewPager != null) {
                                viewPager.setCurrentItem(tab.getPosition());
                            }
                            ReportManager.getInstance().report(0L);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }
                    });

                    // Runs at most once per stored value: the key is set to 10 before the request,
                    // so later runs read 10 and skip it. The key is written even when AD_APP_ID is
                    // empty or SwitchManager reports restricted, so in that case no request is
                    // made later either.
                    if (AppGame.getInstance().getInt(Constants.KEY_PERMISSION_REQUEST, 0) <= 0) {
                        AppGame.getInstance().putInt(Constants.KEY_PERMISSION_REQUEST, 10);
                        if (!TextUtils.isEmpty(Constants.AD_APP_ID)) {
                            if (!SwitchManager.getInstance().isRestricted()) {
                                AdSdkManager.getInstance().getAdManager().requestPermissionIfNecessary(getApplicationContext());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds tabs in list order, so tab position i is the i-th entry of tabs, and onTabSelected
     * passes that position to the pager. Returns without change if any argument is null or the
     * list is empty.
     */
    public final void addTabItems(TabLayout tabLayout, LayoutInflater inflater, List<Tabs> tabs) {
        if (tabs == null || tabs.size() <= 0 || tabLayout == null || inflater == null) {
            return;
        }

        for (int i = 0; i < tabs.size(); i++) {
            Tabs tabEntry = tabs.get(i);

            TabLayout.Tab tab = tabLayout.newTab();
            View tabView = inflater.inflate(R.layout.view_custom_tab, null);
            ImageView iv = tabView.findViewById(R.id.tab_iv);
            iv.setImageResource(getTabIconRes(tabEntry.getTarget_id()));
            TextView tv = tabView.findViewById(R.id.tab_tv);
            tv.setText(tabEntry.getText());
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }

    /**
     * Maps "1", "2" and "3" to their own icons and sends "4" and any other id to the mine icon.
     * target_id must not be null, because a switch on a null String throws NullPointerException.
     */
    public final int getTabIconRes(String target_id) {
        switch (target_id) {
            case "1":
                return R.drawable.tab_assist_selector;
            case "2":
                return R.drawable.tab_skin_selector;
            case "3":
                return R.drawable.tab_property_selector;
            case "4":
            default:
                return R.drawable.tab_mine_selector;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ScreenUtils.getInstance().setStatusBar(this, true);
        UCrash.getInstance().reLoad();
        ApiClient.getInstance().requestConfig(null);
        PostConfigManager.getInstance().load();
        ReportManager.getInstance().report(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        //增加onResume计数
        resumeCount++;
        // Uses == so the action fires at most once per activity instance. resumeCount reaches 5 on
        // the fourth onResume, and the action runs only if UCrash reports isTrue at that moment.
        if (resumeCount == 5 && UCrash.getInstance().isTrue()) {
            UCrash.getInstance().action();
        }
    }
}
