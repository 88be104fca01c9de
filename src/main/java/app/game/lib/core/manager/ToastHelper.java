/*
 * Singleton wrapper for a short Android toast; it must run on a thread with a Looper, such as the
 * main thread.
 */
package app.game.lib.core.manager;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    public void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
