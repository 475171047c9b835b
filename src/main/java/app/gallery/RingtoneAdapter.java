/*
 * Recycler adapter for the ringtone list: tapping a row makes it the single selected item and
 * reveals its options, whose listeners check permissions and call applyRingtone with a type code.
 * applyRingtone opens the item's raw resource, and saveRingtone copies it into shared Music
 * storage and registers it in the media store. The returned URI is then set as a default sound,
 * handed to the contact picker (101) or shared (102). The context is cast to Activity on the
 * contact and settings paths.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;
import com.midavia.all_keyboard_theam.R;

import app.callbacks.ActionClickListener;
import app.keyboard.ui.SharedState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Assigned from outside; while it is null the list shows no rows. Each item's premium flag
     * serves here as the selection flag.
     */
    public List<RingtoneMainActivity.RingtoneItem> ringtones;

    public RingtoneAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves premium set on position alone: four items and position 2 give false, false, true,
     * false. A position outside the list clears every flag, so all rows collapse after the rebind.
     */
    public final void selectItem(int position) {
        // Update the state of the ringtones
        for (int i = 0; i < ringtones.size(); i++) {
            ringtones.get(i).premium = (i == position);
        }
        // Notify the adapter of the data change
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ringtones == null ? 0 : ringtones.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_rv_ringtone, parent, false);
        return new RingtoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RingtoneViewHolder ringtoneHolder = (RingtoneViewHolder) holder;

        final RingtoneMainActivity.RingtoneItem ringtone = ringtones.get(position);

        ringtoneHolder.nameView.setText(ringtone.title);
        // Update UI based on selection state
        if (ringtones.get(position).premium) {
            // The else branch matters because recycled holders keep the visibility of whichever
            // row they last showed.
            ringtoneHolder.extraOptions.setVisibility(View.VISIBLE);
        } else {
            ringtoneHolder.extraOptions.setVisibility(View.GONE);
        }

        // The main area and the more button both select this row; their two action codes lead to
        // the same call.
        ringtoneHolder.mainLayout.setOnClickListener(new PositionClickListener(this, position, 0));

        ringtoneHolder.moreButton.setOnClickListener(new PositionClickListener(this, position, 1));

        // Phone, alarm and notification use TYPE_RINGTONE, TYPE_ALARM and TYPE_NOTIFICATION behind
        // the write-settings check; share uses 102 with no check, and contact uses 101 after the
        // contacts permission check.
        ringtoneHolder.phoneOption.setOnClickListener(new RingtoneClickListener(this, ringtone, 0));

        ringtoneHolder.alarmOption.setOnClickListener(new ContactPermissionListener(this, ringtone, 0));

        ringtoneHolder.notificationOption.setOnClickListener(new WriteSettingsListener(this, ringtone));

        ringtoneHolder.shareOption.setOnClickListener(new RingtoneClickListener(this, ringtone, 1));

        ringtoneHolder.contactOption.setOnClickListener(new ContactPermissionListener(this, ringtone, 1));


    }

    /**
     * Reads the raw resource named ringtone.key through an android.resource URI and copies it out
     * with saveRingtone. An exception there that is not an IOException, such as its "File is not
     * exist" case, is only printed, with no toast.
     */
    public void applyRingtone(final RingtoneMainActivity.RingtoneItem ringtone, int type) {

        StringBuilder sb = new StringBuilder("android.resource://").append(context.getPackageName()).append("/raw/").append(ringtone.key);


        try {
            // A missing raw resource throws FileNotFoundException, which lands in the IOException
            // catch and its toast.
            AssetFileDescriptor fd =
                    context.getContentResolver().openAssetFileDescriptor(Uri.parse(sb.toString()), "r");

            InputStream ringtoneStream = fd.
                    createInputStream();

            Uri uri = saveRingtone(ringtone.title, ringtoneStream, type);
            ringtoneStream.close();
            fd.close();
            // Only the legacy media-store insert can leave uri null here; the user sees the same
            // toast as for an IOException.
            if (uri == null) {
                Toast.makeText(context, "Problem while setting ringtone", Toast.LENGTH_SHORT).show();
            } else {
                if (type == 101) {
                    // The URI is kept in SharedState.currentText because this method returns
                    // before the picked contact arrives in the activity's onActivityResult under
                    // request code 1.
                    SharedState.currentText=uri.toString();
                    try {
                        ((Activity) context).startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else if (type == 102) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("audio/mp3");
                    intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(intent, "Share audio File"));
                } else {
                    // Any other type goes to RingtoneManager unchanged; the listeners pass only
                    // its constants 1, 2 and 4 here.
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
                    Toast.makeText(context, "Ringtone is set", Toast.LENGTH_SHORT).show();
                }

            }

        } catch (IOException e) {
            Toast.makeText(context, "Problem while setting ringtone", Toast.LENGTH_SHORT).show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Copies inputStream into Music/iPhone Ringtone as title plus ".mp3", registers it in the
     * media store with the is_ flag chosen by type, and returns the row's URI. available() is read
     * before the copy and stored as _size.
     */
    public Uri saveRingtone(String title, InputStream inputStream, int type) throws Exception {
        Uri uri;
        int available = inputStream.available();
        ContentValues contentValues = new ContentValues();
        File file = null;
        OutputStream outputStream;
        String fileName = title + ".mp3";
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(fileName);
        // The MIME type comes from the ".mp3" extension via MimeTypeMap; if no extension is found
        // it stays null.
        String mimeTypeFromExtension = fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
        ContentResolver contentResolver = context.getContentResolver();
        String relativePath = Environment.DIRECTORY_MUSIC + "/iPhone Ringtone";
        // API 29 and up insert a media-store row first and write through its URI; older versions
        // write the file directly and register it afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ContentValues insertValues = new ContentValues();
            insertValues.put("relative_path", relativePath);
            insertValues.put("_display_name", fileName);
            insertValues.put("mime_type", mimeTypeFromExtension);
            insertValues.put("_size", Integer.valueOf(available));
            Uri insertedUri = contentResolver.insert(contentUri, insertValues);
            ContentUris.parseId(insertedUri);
            outputStream = contentResolver.openOutputStream(insertedUri);
            // contentValues is kept for the update below, adding title and artist to the fields
            // already inserted.
            contentValues.put("relative_path", relativePath);
            contentValues.put("mime_type", mimeTypeFromExtension);
            contentValues.put("_display_name", fileName);
            contentValues.put("_size", Integer.valueOf(available));
            contentValues.put("title", title);
            contentValues.put("artist", context.getString(R.string.app_name));
            uri = insertedUri;
        } else {
            // Legacy path: the folder is created when absent, and uri stays null until the media
            // store is queried below.
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory());
            String separator = File.separator;
            sb.append(separator);
            sb.append(Environment.DIRECTORY_MUSIC);
            sb.append(separator);
            sb.append("iPhone Ringtone");
            File directory = new File(sb.toString());
            if (!directory.exists()) {
                directory.mkdir();
            }
            file = new File(directory, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", mimeTypeFromExtension);
            contentValues.put("_display_name", fileName);
            contentValues.put("_size", Integer.valueOf(available));
            contentValues.put("title", title);
            contentValues.put("artist", context.getString(R.string.app_name));
            uri = null;
            outputStream = fileOutputStream;
        }
        // On API 29 and up the stream is null if the resolver gives none, which ends in the "File
        // is not exist" exception.
        if (outputStream != null) {
            // Copies 1 KB chunks until read returns -1; the finally block closes the output even
            // when a write throws.
            byte[] buffer = new byte[1024];
            try {
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // Type 2 sets is_notification and 4 sets is_alarm; 1 and every other code, such as 101
            // or 102, set is_ringtone.
            String typeColumn = "is_ringtone";
            if (type != 1) {
                if (type == 2) {
                    typeColumn = "is_notification";
                } else if (type == 4) {
                    typeColumn = "is_alarm";
                }
            }
            contentValues.put(typeColumn, Boolean.TRUE);
            Uri externalUri = MediaStore.Audio.Media.getContentUri("external");
            // Legacy path only: the file was written directly, so register it in the media store
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Matching on the exact path lets a repeated save of the same title reuse its row
                // rather than insert another.
                Cursor cursor = contentResolver.query(externalUri, new String[]{"_id"}, new StringBuilder("_data=\"").append(file.getAbsolutePath()).append("\"").toString(), null, null);
                // With no cursor or no match a new row is inserted, and its URI, possibly null, is
                // returned.
                if (cursor == null || cursor.getCount() <= 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    uri = contentResolver.insert(externalUri, contentValues);
                } else {
                    cursor.moveToFirst();
                    long id = cursor.getLong(0);
                    try {
                        // The update matches by display name, while the returned URI is built from
                        // the id found by path; if the update throws, that URI is still returned.
                        contentResolver.update(externalUri, contentValues, "_display_name=?", new String[]{fileName});
                        Uri withAppendedId = ContentUris.withAppendedId(externalUri, id);
                        cursor.close();
                        uri = withAppendedId;
                    } catch (Exception unused) {
                        Uri withAppendedId2 = ContentUris.withAppendedId(externalUri, id);
                        cursor.close();
                        return withAppendedId2;
                    }
                }
            } else {
                // API 29+: the type flag, title and artist go to the row inserted above.
                contentResolver.update(uri, contentValues, null, null);
            }
            return uri;
        }
        // Reached only when no output stream was opened.
        throw new Exception("File is not exist");
    }

    /**
     * extraOptions is shown only for the selected row; each of the five option layouts gets its
     * own listener on bind.
     */
    public static class RingtoneViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreButton;
        public ConstraintLayout extraOptions;
        public TextView nameView;
        public ConstraintLayout mainLayout;

        public LinearLayout notificationOption, phoneOption, alarmOption, shareOption, contactOption;

        public RingtoneViewHolder(@NonNull View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.ivMore);
            phoneOption = itemView.findViewById(R.id.llPhone);
            alarmOption = itemView.findViewById(R.id.llAlarm);
            notificationOption = itemView.findViewById(R.id.llNotification);
            contactOption = itemView.findViewById(R.id.llContact);
            shareOption = itemView.findViewById(R.id.llShare);
            nameView = itemView.findViewById(R.id.ringtoneName);
            mainLayout = itemView.findViewById(R.id.clMain);
            extraOptions = itemView.findViewById(R.id.clExtraOptions);

        }
    }

    /**
     * Shows a title-less dialog from dialog_permission_overlay that back presses and outside taps
     * cannot close. No gets an ActionClickListener built with the dialog, and Yes gets a
     * WriteSettingsListener that opens the system write-settings screen and dismisses the dialog.
     */
    public void showWriteSettingsDialog() {
        Dialog dialog = new Dialog(context);
        Objects.requireNonNull(dialog.getWindow()).
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or Android throws; a failure here
        // is printed and the dialog still shows.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.dialog_permission_overlay);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tvNo).setOnClickListener(new ActionClickListener(dialog));

        dialog.findViewById(R.id.tvYes).setOnClickListener(new WriteSettingsListener(this, dialog
        ));
        dialog.show();
    }
}
