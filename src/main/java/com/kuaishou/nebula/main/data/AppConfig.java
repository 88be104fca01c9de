/*
 * Gson target for config.json whose field names match the JSON keys, so renaming a field breaks
 * parsing. A missing key leaves its field null, and the switches are strings that callers compare
 * with text such as "1".
 */
package com.kuaishou.nebula.main.data;

import java.util.List;

public class AppConfig {
    /**
     * The server's tab list; each entry is parsed into a Tabs.
     */
    public List<Tabs> footer_nav_config;
    public SettleConfig settle_config;
    public String guide_switch;
    public String restricted_switch;

    public List<Tabs> getFooter_nav_config() {
        return footer_nav_config;
    }

    public SettleConfig getSettle_config() {
        return settle_config;
    }

    public String getGuide_switch() {
        return guide_switch;
    }

    public String getRestricted_switch() {
        return restricted_switch;
    }

    /**
     * Texts for the settlement screens; each stays null when its key is missing from the response.
     */
    public static class SettleConfig {
        public String settle_title;
        public String settle_btn;
        public String settle_tips;
        public String success_guide_tips;
        public String success_title;

        public String getSettle_title() {
            return settle_title;
        }

        public String getSettle_btn() {
            return settle_btn;
        }

        public String getSettle_tips() {
            return settle_tips;
        }

        public String getSuccess_guide_tips() {
            return success_guide_tips;
        }

        public String getSuccess_title() {
            return success_title;
        }
    }
}
