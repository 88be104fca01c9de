/*
 * Screen helpers based on the system resources' display metrics, which ignore any per-app
 * configuration.
 */
package app.game.lib.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public class ScreenUtils {
    private static final ScreenUtils instance = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return instance;
    }

    public void setStatusBar(Activity activity, boolean dark) {
        // Only adds the light-status-bar flag, which draws dark icons; passing false leaves a flag
        // set earlier in place.
        if (dark) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public float dp2px(float dp) {
        // At density 2.0, 16 dp gives 32.0 px; the result is not rounded.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
