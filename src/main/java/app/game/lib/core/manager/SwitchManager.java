/*
 * Reads the restricted mode from the last config ApiClient delivered: true only when
 * restricted_switch is exactly "1", false before any config arrives and for null or any other
 * text.
 */
package app.game.lib.core.manager;

import app.game.lib.net.request.ApiClient;

import com.kuaishou.nebula.main.data.AppConfig;

public class SwitchManager {
    private static final SwitchManager instance = new SwitchManager();

    public static SwitchManager getInstance() {
        return instance;
    }

    public boolean isRestricted() {
        AppConfig appConfig = ApiClient.getInstance().getAppConfig();
        return appConfig != null && "1".equals(appConfig.getRestricted_switch());
    }
}
