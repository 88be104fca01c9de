/*
 * Reads guide_switch from the config ApiClient holds, giving null both before a config arrives and
 * when the key is absent, so callers can't tell those two cases apart.
 */
package app.game.lib.net.config;

import app.game.lib.net.request.ApiClient;

import com.kuaishou.nebula.main.data.AppConfig;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getGuideSwitch() {
        AppConfig appConfig = ApiClient.getInstance().getAppConfig();
        return appConfig == null ? null : appConfig.getGuide_switch();
    }
}
