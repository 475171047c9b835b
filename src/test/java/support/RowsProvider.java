/*
 * Serves content uris in tests from one in-memory SQLite table and a private temporary folder.
 * insert stores the values and answers with the uri plus the new row id. query, update and delete
 * use where to narrow a uri that ends in an id to that one row. openFile maps a uri to a file
 * named by the uri's last segment. Every cursor and descriptor handed out is kept, so allClosed
 * can tell whether the app closed them all.
 */
package support;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * A small provider for tests where the app inserts, queries and updates rows of a system provider
 * (media store, contacts), which Robolectric does not have. Rows live in one in-memory table; a
 * uri ending in an id selects that row; a row's file is a temporary file. Register it with
 * Robolectric.setupContentProvider(RowsProvider.class, authorities...).
 */
public class RowsProvider extends ContentProvider {
    public SQLiteDatabase db;
    private File dir;
    /** The cursors and files handed out, so that a test can see they were all closed. */
    private final List<Cursor> cursors = new ArrayList<>();
    private final List<ParcelFileDescriptor> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider starts empty.
        db = SQLiteDatabase.create(null);
        // Only _id has a declared type, so the other columns keep values as they are given.
        db.execSQL("CREATE TABLE rows (_id INTEGER PRIMARY KEY, _display_name, display_name, relative_path,"
                + " bucket_display_name, mime_type, _size, title, artist, is_ringtone, is_notification,"
                + " is_alarm, lookup, has_phone_number, custom_ringtone)");
        // The nanoTime suffix gives each provider its own folder.
        dir = new File(System.getProperty("java.io.tmpdir"), "rows" + System.nanoTime());
        dir.mkdirs();
        return true;
    }

    /**
     * A uri ending in digits puts an _id test before the caller's clause, and the clause is
     * bracketed so an OR inside it cannot widen the match past that row: .../7 with "title = ?"
     * gives "_id = 7 AND (title = ?)". Any other uri keeps the selection as it is and reaches
     * every matching row.
     */
    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            return selection;
        }
        return "_id = " + last + (selection == null ? "" : " AND (" + selection + ")");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Cursor cursor = db.query("rows", projection, where(uri, selection), args, null, null, sortOrder);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The media store names an entry's album after the last folder of its relative path.
        String path = values.getAsString("relative_path");
        if (path != null) {
            // For example "Pictures/Themes/" gives "Themes", because File drops the trailing
            // slash.
            row.put("bucket_display_name", new File(path).getName());
        }
        return ContentUris.withAppendedId(uri, db.insert("rows", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("rows", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("rows", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        // This cursor is recorded as well, but the try closes it, so it never makes allClosed
        // fail; a uri with no matching row gives null.
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // MODE_CREATE makes the first open of a row's file create the file, even when the mode is
        // read-only.
        ParcelFileDescriptor file = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        files.add(file);
        return file;
    }

    public boolean allClosed() {
        return cursors.stream().allMatch(Cursor::isClosed) && files.stream().noneMatch(f -> f.getFileDescriptor().valid());
    }

    /** The file that holds the bytes written to the row at uri. */
    public File file(Uri uri) {
        return new File(dir, uri.getLastPathSegment());
    }
}
