/*
 * Click handler for a ringtone row's alarm and contact options, bound to one adapter and item.
 * Action 0 sets the item as the alarm sound when system settings may be written, and otherwise
 * shows the adapter's permission dialog. Any other action first needs both contacts permissions,
 * then hands the item to the adapter with code 101.
 */
package app.gallery;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;

import androidx.core.content.ContextCompat;

public final class ContactPermissionListener implements View.OnClickListener {
    public final int action;
    public final RingtoneAdapter adapter;
    public final RingtoneMainActivity.RingtoneItem ringtone;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                RingtoneAdapter ringtoneAdapter = this.adapter;
                RingtoneMainActivity.RingtoneItem item = this.ringtone;
                // Settings.System.canWrite exists only from API 23, so on older devices the
                // short-circuit skips it and the alarm is applied directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(ringtoneAdapter.context)) {
                    ringtoneAdapter.applyRingtone(item, RingtoneManager.TYPE_ALARM);
                    return;
                } else {
                    ringtoneAdapter.showWriteSettingsDialog();
                    return;
                }
            default:
                RingtoneAdapter adapter = this.adapter;
                RingtoneMainActivity.RingtoneItem contactItem = this.ringtone;
                // Both READ_CONTACTS and WRITE_CONTACTS must be granted; if only one is, the
                // branch below requests both again.
                boolean contactsGranted = ContextCompat.checkSelfPermission(adapter.context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(adapter.context, "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
                // With both granted, code 101 makes applyRingtone save the sound and open the
                // contact picker instead of changing a system default. Below API 23 without a
                // grant, the click does nothing.
                if (contactsGranted) {
                    adapter.applyRingtone(contactItem, 101);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) adapter.context).requestPermissions(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, 1);
                }
        }
    }

    public ContactPermissionListener(RingtoneAdapter ringtoneAdapter, RingtoneMainActivity.RingtoneItem ringtoneItem, int action) {
        this.action = action;
        this.adapter = ringtoneAdapter;
        this.ringtone = ringtoneItem;
    }
}
