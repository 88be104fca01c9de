/*
 * Runs each HTTP GET on a new background thread and parses a 200 body with Gson into the requested
 * class. The outcome is then posted back to the main looper through deliver. requestConfig builds
 * on get to store the latest AppConfig and raise AppGame.configLoaded, and the config getters only
 * reflect a response that has already been delivered. Non-200 statuses reach onFailure with the
 * HTTP code, and I/O errors reach it with -1.
 */
package app.game.lib.net.request;

import android.os.Handler;
import android.os.Looper;

import app.game.lib.common.Constants;
import app.game.lib.net.callback.RequestCallback;

import com.google.gson.Gson;
import com.kuaishou.nebula.AppGame;
import com.kuaishou.nebula.main.data.AppConfig;
import com.kuaishou.nebula.main.data.Settlement;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiClient {
    private static final ApiClient instance = new ApiClient();
    public AppConfig appConfig;
    /**
     * Bound to the main looper so callbacks can touch views; under Robolectric they run only when
     * the main looper is idled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        return instance;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppConfig.SettleConfig getSettleConfig() {
        // Reads through appConfig, so a config must have been delivered first.
        return appConfig.getSettle_config();
    }

    public void requestConfig(final RequestCallback callback) {
        get("config.json", AppConfig.class, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The config is stored before the flag is raised, so anyone who sees configLoaded
                // true also finds appConfig set.
                appConfig = (AppConfig) result;
                AppGame.configLoaded = true;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onFailure(errCode, errMsg);
                }
            }
        });
    }

    public void requestSettlement(String taskId, String isCollect, RequestCallback callback) {
        get("settlement.json?is_collect=" + isCollect, Settlement.class, callback);
    }

    public void get(final String path, final Class<?> type, final RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The path may carry its own query string, as in settlement.json?is_collect=1.
                    HttpURLConnection connection = (HttpURLConnection) new URL(Constants.BASE_URL + path).openConnection();
                    // This call performs the request; a refused connection throws IOException
                    // here.
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        deliver(callback, null, code, connection.getResponseMessage());
                    } else {
                        // An empty body parses to null, which deliver treats as a failure with
                        // errCode 0 and no message.
                        deliver(callback, new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type), 0, null);
                    }
                } catch (IOException e) {
                    // -1 keeps transport errors apart from HTTP codes; the exception text, such as
                    // Connection refused, becomes errMsg.
                    deliver(callback, null, -1, e.getMessage());
                }
            }
        }).start();
    }

    private void deliver(final RequestCallback callback, final Object result, final int errCode, final String errMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null result always means failure, and a null callback drops the outcome.
                if (callback != null && result != null) {
                    callback.onSuccess(result);
                } else if (callback != null) {
                    callback.onFailure(errCode, errMsg);
                }
            }
        });
    }
}
