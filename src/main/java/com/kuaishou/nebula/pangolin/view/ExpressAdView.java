/*
 * Container that shows one express ad. The setters only store values, so they must all run before
 * loadAd. loadAd asks the shared ad manager for a view and makes it the only child, so calling it
 * again replaces the old ad.
 */
package com.kuaishou.nebula.pangolin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.game.lib.core.manager.AdSdkManager;

public class ExpressAdView extends FrameLayout {
    public float adWidth;
    public String adSource;
    public String adType;
    public String adPost;

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    public void loadAd() {
        removeAllViews();
        // The width is truncated to whole pixels, so 327.6 becomes 327.
        addView(AdSdkManager.getInstance().getAdManager().loadExpressAd(getContext(), adSource, adType, adPost, (int) adWidth));
    }
}
