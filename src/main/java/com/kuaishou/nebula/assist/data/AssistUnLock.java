/*
 * Holds two string values, up and click_ad, exposed through plain getters and setters with no
 * checks.
 */
package com.kuaishou.nebula.assist.data;

public class AssistUnLock {
    public String up;
    public String click_ad; //点击广告

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getClick_ad() {
        return click_ad;
    }

    public void setClick_ad(String click_ad) {
        this.click_ad = click_ad;
    }
}
