/*
 * Shows a reward video through the shared ad manager and passes its loaded and reward-earned flags
 * straight on as requestResult and isCollect.
 */
package app.game.lib.core.manager;

import com.adsdk.AdManager;

public class RewardAdManager {
    private static final RewardAdManager instance = new RewardAdManager();

    public static RewardAdManager getInstance() {
        return instance;
    }

    public interface Callback {
        void onResult(boolean requestResult, boolean isCollect);
    }

    public void show(String source, String code, final Callback callback) {
        AdSdkManager.getInstance().getAdManager().showRewardVideo(source, code, new AdManager.RewardVideoListener() {
            @Override
            public void onRewardVideo(boolean loaded, boolean rewardEarned) {
                // The callback is used without a null check, so callers must pass one.
                callback.onResult(loaded, rewardEarned);
            }
        });
    }
}
