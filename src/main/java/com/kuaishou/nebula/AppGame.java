/*
 * Application class that keeps itself as a static instance from onCreate on, and stores integers
 * in the private app_game preferences file. getInstance is null before onCreate. configLoaded is
 * raised by ApiClient once a config arrives.
 */
package com.kuaishou.nebula;

import android.app.Application;
import android.content.Context;

public class AppGame extends Application {
    public static boolean configLoaded;
    private static AppGame instance;

    public static AppGame getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public int getInt(String key, int defValue) {
        return getSharedPreferences("app_game", MODE_PRIVATE).getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply() writes to disk in the background, while the new value can be read back at once.
        getSharedPreferences("app_game", MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
