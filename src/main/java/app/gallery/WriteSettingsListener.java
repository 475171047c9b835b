/*
 * Click handler that either sets a ringtone item as the notification sound or, from the permission
 * dialog's Yes button, sends the user to the system screen that grants this app write-settings
 * access. The constructor chosen fixes the action and the argument's type: an item gives action 0
 * and a dialog gives action 1.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;

public final class WriteSettingsListener implements View.OnClickListener {
    public final int action;

    public final RingtoneAdapter adapter;

    public final Object argument;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                RingtoneAdapter adapter = this.adapter;
                RingtoneMainActivity.RingtoneItem ringtone = (RingtoneMainActivity.RingtoneItem) this.argument;
                // On API 23 and up, without write access the dialog is shown instead; its Yes
                // button creates the action 1 listener handled below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(adapter.context)) {
                    adapter.applyRingtone(ringtone, RingtoneManager.TYPE_NOTIFICATION);
                    return;
                } else {
                    adapter.showWriteSettingsDialog();
                    return;
                }
            default:
                RingtoneAdapter ringtoneAdapter = this.adapter;
                Dialog dialog = (Dialog) this.argument;
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The package: URI opens this app's own entry; the context must be an Activity,
                // the screen is started with request code 3, and then the dialog is dismissed.
                intent.setData(Uri.parse("package:" + ringtoneAdapter.context.getPackageName()));
                ((Activity) ringtoneAdapter.context).startActivityForResult(intent, 3);
                dialog.dismiss();
        }
    }

    public WriteSettingsListener(RingtoneAdapter ringtoneAdapter, Dialog dialog) {
        this.action = 1;
        this.adapter = ringtoneAdapter;
        this.argument = dialog;
    }

    public WriteSettingsListener(RingtoneAdapter ringtoneAdapter, RingtoneMainActivity.RingtoneItem ringtoneItem) {
        this.action = 0;
        this.adapter = ringtoneAdapter;
        this.argument = ringtoneItem;
    }
}
