/*
 * Shows a reward screen whose title is the settle config text formatted with the passed "gold"
 * extra, plus an optional express ad and a spinning icon. The button goes through
 * showGuideOrSettle, which may show a guide dialog first. requestReward then closes this screen,
 * plays a reward ad and, on success, requests a settlement. A settlement with a template reopens
 * this same activity with the new coin amount. The back key is swallowed, so iv_close and the
 * claim path are the only exits. iconAnimator is shared by initView and onDestroy.
 */
package com.kuaishou.nebula.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.game.lib.common.Constants;
import app.game.lib.core.manager.PostConfigManager;
import app.game.lib.core.manager.RewardAdManager;
import app.game.lib.core.manager.ToastHelper;
import app.game.lib.net.callback.RequestCallback;
import app.game.lib.net.config.ConfigManager;
import app.game.lib.net.request.ApiClient;
import app.game.lib.ui.dialog.GuideDialog;
import app.game.lib.util.HtmlUtils;
import app.game.lib.util.ScreenUtils;
import app.game.lib.widget.RoundOutlineProvider;

import com.dissipated.respect.latch.R;
import com.kuaishou.nebula.AppGame;
import com.kuaishou.nebula.base.BaseActivity;
import com.kuaishou.nebula.main.data.Settlement;
import com.kuaishou.nebula.pangolin.data.PostConfig;
import com.kuaishou.nebula.pangolin.view.ExpressAdView;

public class RewardActivity extends BaseActivity {
    public ObjectAnimator iconAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set while the base class's onCreate
        // runs.
        setAdEnabled(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward);
        String gold = getIntent().getStringExtra("gold");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.getPaint().setFakeBoldText(true);//加粗
        // The settle title is a format pattern filled with gold. A missing extra makes gold null,
        // which %s prints as "null".
        tv_title.setText(HtmlUtils.fromHtml(String.format(ApiClient.getInstance().getSettleConfig().getSettle_title(), gold)));
        ApiClient.getInstance().requestConfig(null);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PostConfig postConfig = PostConfigManager.getInstance().getPostConfig();
        // With no post config the ad view stays in the layout but is never configured or loaded.
        if (postConfig != null) {
            ExpressAdView expressAdView = findViewById(R.id.ad_view);
            // setOutlineProvider exists only from API 21, so on older devices the ad view gets no
            // 8dp rounded outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                expressAdView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dp2px(8.0F)));
            }
            // Width is the screen width minus 40, for example 1080 becomes 1040, in whatever units
            // ScreenUtils returns.
            expressAdView.setAdWidth(ScreenUtils.getInstance().getScreenWidth() - 40.0f);
            expressAdView.setAdSource(postConfig.getAd_source());
            expressAdView.setAdType(postConfig.getAd_type());
            expressAdView.setAdPost(postConfig.getAd_code());
            expressAdView.loadAd();
        }
        TextView tv_btn = findViewById(R.id.tv_btn);
        tv_btn.getPaint().setFakeBoldText(true);//加粗
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideOrSettle();
            }
        });
        tv_btn.setText(ApiClient.getInstance().getSettleConfig().getSettle_btn());
        ((TextView) findViewById(R.id.tv_tips)).setText(ApiClient.getInstance().getSettleConfig().getSettle_tips());

        ImageView iv_animator = findViewById(R.id.iv_animator);
        // One full turn every 3000 ms, linear and repeating forever, so onDestroy must cancel it.
        iconAnimator = ObjectAnimator.ofFloat(iv_animator, "rotation", 0.0F, 360.0F);
        //动画的持续时间，执行多久？
        iconAnimator.setDuration(3000L);
        //设置动画运动的插值器
        iconAnimator.setInterpolator(new LinearInterpolator());
        //动画的重复次数
        iconAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        //开始动画
        iconAnimator.start();
    }

    //开关为"1"时先显示引导弹窗，确认后再领取
    public final void showGuideOrSettle() {
        // Any switch value other than "1", including null, goes straight to requestReward. With
        // "1" the reward is requested only from the dialog's confirm listener.
        if ("1".equals(ConfigManager.getInstance().getGuideSwitch())) {
            GuideDialog guideDialog = GuideDialog.create(this);
            guideDialog.setTips(ApiClient.getInstance().getSettleConfig().getSuccess_guide_tips());
            guideDialog.setTitle(ApiClient.getInstance().getSettleConfig().getSuccess_title());
            guideDialog.setOnConfirmListener(new GuideDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    requestReward();
                }
            });
            guideDialog.show();
        } else {
            requestReward();
        }
    }

    public final void requestReward() {
        // finish runs before the ad is shown, so the callbacks below do not use this activity and
        // take AppGame's context instead.
        finish();
        RewardAdManager.getInstance().show(Constants.REWARD_AD_SOURCE, Constants.REWARD_AD_CODE, new RewardAdManager.Callback() {
            @Override
            public void onResult(boolean requestResult, boolean isCollect) {
                // A failed ad request ends the flow with no message. isCollect is sent to the
                // settlement request as "1" or "0".
                if (!requestResult) {
                    return;
                }
                //跳转到单独的页面
                ApiClient.getInstance().requestSettlement(null, isCollect ? "1" : "0", new RequestCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // A settlement without a template opens nothing.
                        if (result instanceof Settlement) {
                            Settlement settlement = (Settlement) result;
                            if (settlement.getSettlement_template() != null) {
                                Context context = AppGame.getInstance().getContext();
                                Intent intent = new Intent(context, RewardActivity.class);
                                intent.putExtra("gold", settlement.getSettlement_template().getReward_coin());
                                // Required because the start comes from a non-activity context and
                                // this activity has already finished.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Shows the failure message from the settlement request as a toast on the
                        // app context.
                        ToastHelper.getInstance().show(AppGame.getInstance().getContext(), errMsg);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the endlessly repeating rotation, and clearing the field drops the
        // reference to the animated view.
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
    }

    /**
     * Left empty so back does nothing; onKeyDown routes the first back press here and consumes it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is consumed here; repeats from holding the key fall through to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
