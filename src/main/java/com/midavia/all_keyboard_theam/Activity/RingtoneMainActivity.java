/*
 * Shows a fixed list of bundled ringtones under a banner ad, and handles the result of a contact
 * pick by setting a custom ringtone on that contact. onCreate builds RingtoneItem entries from raw
 * resources, hands them to a RingtoneAdapter and refreshes it. On Android 10 and later it also
 * runs a MediaStore query over external audio. When a picked contact comes back with request code
 * 1, the contact's custom ringtone column is set to SharedState.currentText and a toast names the
 * contact.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

import app.callbacks.ButtonClickListener;
import app.callbacks.RingtoneItemAdder;

import app.gallery.RingtoneAdapter;

import app.keyboard.ui.SharedState;

public class RingtoneMainActivity extends BaseActivity {

    public RecyclerView ringtoneList;
    /**
     * Shared with the adapter by reference at the end of onCreate.
     */
    public List<RingtoneItem> ringtones;
    public RingtoneAdapter ringtoneAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_main);

        AdManager.getInstance(this).loadBanner(findViewById(R.id.adsBanner), AdManager.banner1Id, AdManager.mopubBannerId, AdManager.unsetSlot);

        ringtoneList = findViewById(R.id.rvRingtone);

        ringtoneAdapter = new RingtoneAdapter(this);
        ringtoneList.setAdapter(ringtoneAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        ringtoneList.setLayoutManager(layoutManager);

        ringtones = new ArrayList<>();
        // The first entry is created and added here directly; the rest go through
        // RingtoneItemAdder with the same list, in display order.
        ringtones.add(new RingtoneItem(R.raw.opening, "Opening", false, "opening"));
        RingtoneItemAdder.addItem(R.raw.xylophone, "Xylophone", false, "xylophone", ringtones);
        RingtoneItemAdder.addItem(R.raw.applering, "Marimba", false, "applering", ringtones);
        RingtoneItemAdder.addItem(R.raw.perfect, "Perfect Stranger", false, "perfect", ringtones);
        RingtoneItemAdder.addItem(R.raw.portland, "iPhone Portland", false, "portland", ringtones);
        RingtoneItemAdder.addItem(R.raw.noflavor, "No Flavor", false, "noflavor", ringtones);
        RingtoneItemAdder.addItem(R.raw.mrex, "Opening Loved Mixed", false, "mrex", ringtones);
        RingtoneItemAdder.addItem(R.raw.opening2, "Openning MixDJ", false, "opening2", ringtones);
        RingtoneItemAdder.addItem(R.raw.ormix, "Open Remix", false, "ormix", ringtones);
        RingtoneItemAdder.addItem(R.raw.im, "IM The One", false, "im", ringtones);
        RingtoneItemAdder.addItem(R.raw.il, "Tone", false, "il", ringtones);
        RingtoneItemAdder.addItem(R.raw.opening1, "Opening Mixup", false, "opening1", ringtones);
        RingtoneItemAdder.addItem(R.raw.openingmix, "Openning mixed", false, "openingmix", ringtones);
        RingtoneItemAdder.addItem(R.raw.atone, "2016 Tone", false, "atone", ringtones);
        RingtoneItemAdder.addItem(R.raw.despacito, "Despacito Tone", false, "despacito", ringtones);
        RingtoneItemAdder.addItem(R.raw.gooff, "Go Off Mixxo", false, "gooff", ringtones);
        RingtoneItemAdder.addItem(R.raw.xo, "XO Tourlife", false, "xo", ringtones);
        RingtoneItemAdder.addItem(R.raw.humble, "Humble Tone", false, "humble", ringtones);
        RingtoneItemAdder.addItem(R.raw.iletme, "iLet Me Love", false, "iletme", ringtones);

        // The adapter was attached empty, so once all entries are added the list is assigned to it
        // and a full refresh is requested.
        ringtoneAdapter.ringtones = ringtones;
        ringtoneAdapter.notifyDataSetChanged();

        // The relative_path column exists in MediaStore from Android 10, so the query runs only on
        // that version and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Cursor cursor = getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"relative_path", "_display_name"}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    cursor.getString(cursor.getColumnIndexOrThrow("relative_path"));
                    cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        findViewById(R.id.back).setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String message;
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the contact pick; other codes are ignored here.
        if (requestCode == 1) {
            // A null Intent, as when the pick is cancelled, leads only to the "Please select
            // contact" toast.
            if (intent != null) {
                String[] projectionColumns = {"_id", "lookup",
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};

                Uri contactUri = intent.getData();
                Cursor cursor = getContentResolver().query(contactUri, projectionColumns, null, null, null);

                // If no contact row comes back, the cursor is closed and the method returns
                // without a toast.
                if (cursor.moveToFirst()) {
                    long contactId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    String contactName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    String lookupKey = cursor.getString(cursor.getColumnIndexOrThrow("lookup"));
                    // Closed before the update, since only the id, name and lookup key are needed
                    // from it.
                    cursor.close();

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, SharedState.currentText);
                    // The update targets the contact's lookup URI, built from its id and lookup
                    // key, and the selection limits it to rows with that _id.
                    getContentResolver().update(ContactsContract.Contacts.getLookupUri(contactId, lookupKey),
                            contentValues, "_id = " + contactId, null);
                    message = "Ringtone has been set to " + contactName;
                } else {
                    cursor.close();
                    return;
                }
            } else {
                message = "Please select contact";
            }
            Toast.makeText(RingtoneMainActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holder for one list entry: the title shown, a premium flag and a key that matches the raw
     * resource name, such as "xylophone" for R.raw.xylophone.
     */
    public static class RingtoneItem {
        public String title;
        public boolean premium;
        public String key;

        public RingtoneItem(int resource, String title, boolean premium, String key) {
            this.title = title;
            this.premium = premium;
            this.key = key;
        }
    }
}
