/*
 * Eagerly created singleton that owns one ad manager, built with AD_APP_ID when the class loads;
 * RewardAdManager and ExpressAdView reach the ad manager through it.
 */
package app.game.lib.core.manager;

import app.game.lib.common.Constants;

import com.adsdk.AdManager;

public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();
    public AdManager adManager = new AdManager(Constants.AD_APP_ID);

    public static AdSdkManager getInstance() {
        return instance;
    }

    public AdManager getAdManager() {
        return adManager;
    }
}
