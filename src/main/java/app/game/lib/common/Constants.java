/*
 * Holds shared settings. BASE_URL is not final and ApiClient reads it on every request, so
 * reassigning it redirects the requests that start afterwards.
 */
package app.game.lib.common;

public class Constants {
    // The server's address; the stand-in server listens here on loopback.
    public static String BASE_URL = "http://127.0.0.1:8765/";
    public static final String KEY_PERMISSION_REQUEST = "key_permission_request";
    public static final String AD_APP_ID = "5000001";
    public static final String REWARD_AD_SOURCE = "pangolin";
    public static final String REWARD_AD_CODE = "900000001";
}
