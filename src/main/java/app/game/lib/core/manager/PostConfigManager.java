/*
 * Fetches post_config.json when load() is called and keeps the parsed ad settings in a singleton.
 * getPostConfig stays null until the response is delivered on the main thread. A failed request is
 * ignored, so any value from an earlier load stays in place.
 */
package app.game.lib.core.manager;

import app.game.lib.net.callback.RequestCallback;
import app.game.lib.net.request.ApiClient;

import com.kuaishou.nebula.pangolin.data.PostConfig;

public class PostConfigManager {
    private static final PostConfigManager instance = new PostConfigManager();
    public PostConfig postConfig;

    public static PostConfigManager getInstance() {
        return instance;
    }

    public void load() {
        ApiClient.getInstance().get("post_config.json", PostConfig.class, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                postConfig = (PostConfig) result;
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    public PostConfig getPostConfig() {
        return postConfig;
    }
}
