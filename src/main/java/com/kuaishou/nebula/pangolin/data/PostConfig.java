/*
 * Gson target for post_config.json naming an ad source, type and code; the tests expect the reward
 * screen's express ad to use them.
 */
package com.kuaishou.nebula.pangolin.data;

public class PostConfig {
    public String ad_source;
    public String ad_type;
    public String ad_code;

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_code() {
        return ad_code;
    }
}
