package com.umeng.crash;

/**
 * Stand-in for the crash SDK, which can't be had here. Its switch is the system property
 * ucrash.switch; action() only counts its runs.
 */
public class UCrash {
    private static final UCrash instance = new UCrash();
    public boolean on;
    public int actions;

    public static UCrash getInstance() {
        return instance;
    }

    public void reLoad() {
        on = Boolean.getBoolean("ucrash.switch");
    }

    public boolean isTrue() {
        return on;
    }

    public void action() {
        actions++;
    }
}
