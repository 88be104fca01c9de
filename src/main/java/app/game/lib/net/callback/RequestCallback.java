/*
 * Result hook for ApiClient requests, invoked on the main thread through deliver.
 */
package app.game.lib.net.callback;

public interface RequestCallback {
    void onSuccess(Object result);

    void onFailure(int errCode, String errMsg);
}
