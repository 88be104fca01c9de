/*
 * Builder for a confirmation alert: callers set the tip as the message and a listener for the
 * confirm button. Because it extends AlertDialog.Builder, nothing shows until the inherited
 * create() or show() runs.
 */
package app.game.lib.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dissipated.respect.latch.R;

public class GuideDialog extends AlertDialog.Builder {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public GuideDialog(Activity activity) {
        super(activity);
    }

    /**
     * Returns a new builder, not a dialog; the inherited no-argument create() is what builds the
     * AlertDialog.
     */
    public static GuideDialog create(Activity activity) {
        return new GuideDialog(activity);
    }

    public void setTips(String tips) {
        setMessage(tips);
    }

    public void setOnConfirmListener(final OnConfirmListener listener) {
        setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is used without a null check; the positive button dismisses the
                // dialog after this runs.
                listener.onConfirm();
            }
        });
    }
}
