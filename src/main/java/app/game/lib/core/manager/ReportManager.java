package app.game.lib.core.manager;

import app.game.lib.net.request.ApiClient;

/**
 * Sends a value to report.json as a query parameter and ignores the answer: the null callback
 * makes deliver drop both success and failure.
 */
public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void report(long value) {
        ApiClient.getInstance().get("report.json?value=" + value, Object.class, null);
    }
}
