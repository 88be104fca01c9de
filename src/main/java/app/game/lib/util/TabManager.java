/*
 * Supplies four default tabs for when no server tabs are at hand, plus one page per tab. The pages
 * are handed to the listener synchronously, index-aligned with the tabs, so pager position i shows
 * tab i.
 */
package app.game.lib.util;

import androidx.fragment.app.Fragment;

import com.kuaishou.nebula.main.data.Tabs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabManager {
    private static final TabManager instance = new TabManager();

    public static TabManager getInstance() {
        return instance;
    }

    public interface OnLoadListener {
        void onLoaded(List<Fragment> fragmentList, List<Tabs> tabs);
    }

    public List<Tabs> getDefaultTabs() {
        // Arrays.asList gives a fixed-size list, so callers can't add or remove tabs from it.
        return Arrays.asList(new Tabs("1", "辅助"), new Tabs("2", "皮肤"), new Tabs("3", "资产"), new Tabs("4", "我的"));
    }

    public void loadFragments(List<Tabs> tabs, OnLoadListener listener) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // Each page is a bare Fragment with no view of its own; an empty tab list yields no
            // pages.
            fragmentList.add(new Fragment());
        }
        listener.onLoaded(fragmentList, tabs);
    }
}
