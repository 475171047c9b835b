/*
 * Builds a title-less dialog from dialog_exit and wires its two buttons, each given this dialog:
 * No through ButtonClickListener, Yes through ActionClickListener. requestWindowFeature has to run
 * before setContentView. The activity field is public because ExitAdCloseListener reaches it to
 * finish the app.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import app.callbacks.ActionClickListener;
import app.callbacks.ButtonClickListener;
import com.midavia.all_keyboard_theam.R;

/**
 * Asks before leaving the app. No dismisses; Yes runs the interstitial step, after which
 * ExitAdCloseListener closes the app.
 */
public class ExitDialog extends Dialog {
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.de_tv_no).setOnClickListener(new ButtonClickListener(this));
        findViewById(R.id.de_tv_yes).setOnClickListener(new ActionClickListener(this));
    }
}
