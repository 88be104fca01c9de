package com.adsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's manager, which can't be had here: no ad network, no real ads. A reward
 * video loads when it has a code and counts as watched; an express ad is a plain grey text view.
 */
public class AdManager {
    public String appId;
    public int permissionRequests;

    public interface RewardVideoListener {
        void onRewardVideo(boolean loaded, boolean rewardEarned);
    }

    public AdManager(String appId) {
        this.appId = appId;
    }

    public void requestPermissionIfNecessary(Context context) {
        permissionRequests++;
    }

    public void showRewardVideo(String source, String code, RewardVideoListener listener) {
        listener.onRewardVideo(code != null, code != null);
    }

    public View loadExpressAd(Context context, String source, String type, String code, int width) {
        TextView adView = new TextView(context);
        adView.setText("AD " + source + " " + type + " " + code);
        adView.setBackgroundColor(0xFFCCCCCC);
        adView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return adView;
    }
}
