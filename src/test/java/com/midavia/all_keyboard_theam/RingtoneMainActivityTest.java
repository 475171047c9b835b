/*
 * Exercises the ringtone list against two RowsProvider content providers, one for media and one
 * for contacts. Expanding a row shows its extra options. Those options write the tone into media
 * and make it the default ringtone, alarm or notification sound, assign it to a picked contact, or
 * share it. The write-settings grant is toggled through the AppOpsManager shadow, and the contact
 * path also needs READ_CONTACTS and WRITE_CONTACTS, so the tests walk through the requests that
 * appear while a grant is missing.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import support.Fixtures;
import support.RowsProvider;

@RunWith(RobolectricTestRunner.class)
public class RingtoneMainActivityTest {
    /**
     * One provider serves both the media authority and its 0@media alias, so rows and files
     * reached through either are seen here.
     */
    private RowsProvider media;
    private RowsProvider contacts;
    private RingtoneMainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The resolver here does not strip the user id RingtoneManager adds ("0@media").
        media = Robolectric.setupContentProvider(RowsProvider.class, "media");
        ShadowContentResolver.registerProviderInternal("0@media", media);
        contacts = Robolectric.setupContentProvider(RowsProvider.class, ContactsContract.AUTHORITY);
        Fixtures.storeReply(RuntimeEnvironment.getApplication(), Fixtures.reply("Admob", 0));
        // The providers are registered first, so any resolver call the activity makes reaches
        // them.
        activity = Robolectric.buildActivity(RingtoneMainActivity.class).setup().get();
        list = activity.findViewById(R.id.rvRingtone);
    }

    /**
     * Lays the list out 4000 pixels tall on every call so that rows up to position 4 are bound; an
     * unbound position gives a null holder and this call would throw.
     */
    private View row(int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The write-settings grant (Settings.System.canWrite) is this app op. */
    private void canWrite(int mode) {
        // Sets the mode only for this process's uid and package.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void toneBecomesDefaultRingtoneAndContactRingtone() throws Exception {
        // The list holds 19 tones.
        assertEquals(19, list.getAdapter().getItemCount());
        // The more button opens row 2's options while row 0 stays closed.
        row(2, R.id.ivMore).performClick();
        assertEquals(View.VISIBLE, row(2, R.id.clExtraOptions).getVisibility());
        assertEquals(View.GONE, row(0, R.id.clExtraOptions).getVisibility());

        canWrite(AppOpsManager.MODE_ALLOWED);
        // With the grant, the phone option inserts the tone into media and makes that row the
        // default ringtone; the first insert gets id 1.
        row(2, R.id.llPhone).performClick();
        Uri saved = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        assertEquals("content://media/external/audio/media/1", String.valueOf(saved));
        // A non-empty file is stored behind the saved URI.
        assertTrue(media.file(saved).length() > 0);
        // The inserted row files the tone under Music/iPhone Ringtone as Marimba.mp3.
        try (Cursor c = media.db.rawQuery("SELECT relative_path, _display_name FROM rows", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Music/iPhone Ringtone", c.getString(0));
            assertEquals("Marimba.mp3", c.getString(1));
        }
        assertEquals("Ringtone is set", ShadowToast.getTextOfLatestToast());

        // The contact path: the permission first, then the picker and the picked contact.
        row(2, R.id.llContact).performClick();
        // Without READ_CONTACTS, the tap only requests it, with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContentValues ann = new ContentValues();
        ann.put("display_name", "Ann");
        ann.put("lookup", "ann-key");
        // Ann is inserted through the contacts provider so that the picked URI resolves.
        Uri annUri = contacts.insert(ContactsContract.Contacts.CONTENT_URI, ann);
        // Reading alone does not do: the tap asks for reading and writing again.
        row(2, R.id.llContact).performClick();
        // This second request is recorded as a started activity with the REQUEST_PERMISSIONS
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        row(2, R.id.llContact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picked contact through the activity's result path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(annUri));
        assertEquals("Ringtone has been set to Ann", ShadowToast.getTextOfLatestToast());
        // The contact's custom_ringtone is the second media insert, id 2, because the phone option
        // already used id 1.
        try (Cursor c = contacts.query(annUri, new String[]{"custom_ringtone"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("content://media/external/audio/media/2", c.getString(0));
        }
    }

    @Test
    public void withoutTheGrantTheDialogAsksAndWithItEachDefaultIsSet() throws Exception {
        // Opening row 4 after row 0 closes row 0, so only one row is open at a time.
        row(0, R.id.clMain).performClick();
        row(4, R.id.clMain).performClick();
        assertEquals(View.GONE, row(0, R.id.clExtraOptions).getVisibility());
        // MODE_ERRORED refuses the write-settings op, so alarm and notification show a dialog
        // instead of writing.
        canWrite(AppOpsManager.MODE_ERRORED);
        row(4, R.id.llAlarm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        row(4, R.id.llNotification).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(dialog.isShowing());
        // Yes starts the write-settings screen for a result with code 3.
        ShadowActivity.IntentForResult grant = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, grant.requestCode);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", grant.intent.getAction());
        // Nothing is inserted while the grant is missing.
        assertEquals(0, media.db.rawQuery("SELECT _id FROM rows", null).getCount());

        // Once allowed, alarm inserts id 1, notification id 2 and share id 3, each as its own row.
        canWrite(AppOpsManager.MODE_ALLOWED);
        row(4, R.id.llAlarm).performClick();
        row(4, R.id.llNotification).performClick();
        assertEquals("content://media/external/audio/media/1",
                String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM)));
        assertEquals("content://media/external/audio/media/2",
                String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION)));
        row(4, R.id.llShare).performClick();
        // Share starts a chooser whose wrapped intent carries the third inserted row as its
        // stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://media/external/audio/media/3"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The picker came back without a contact.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("Please select contact", ShadowToast.getTextOfLatestToast());
    }
}
