/*
 * Shows one wallpaper and lets the user share it, save it, or hand it to a Set as chooser.
 * onCreate gets the image in one of two ways: intent type 1 decodes a drawable resource, and type
 * 2 loads a path with Glide. Either way it sets fileName, which later names the saved file and
 * finds it again. All three buttons call performAction, which needs the SharedState.isActive
 * storage flag. It looks in the album's MediaStore bucket for an image with the same file name and
 * otherwise writes previewBitmap through saveImage. saveImage writes through MediaStore on Android
 * Q and later, and below that to a public directory shared through FileProvider.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import app.keyboard.ui.SharedState;

import app.callbacks.ButtonClickListener;
import app.callbacks.WallpaperLoadListener;
import app.callbacks.WallpaperPreDrawListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShowWallpaperActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Name used as the MediaStore display name and as the key for finding an earlier save, so the
     * same wallpaper keeps the same name.
     */
    public String fileName;
    public String imagePath;
    public ImageView previewView;
    public ImageView downloadImage;
    /**
     * Bitmap that saveImage writes; onCreate sets it directly only for resource wallpapers.
     */
    public Bitmap previewBitmap;
    public Bitmap fallbackBitmap;
    public int resourceId;
    public int previewHeight;
    public int previewWidth;
    /**
     * Album folder under Pictures and the bucket name queried in performAction.
     */
    public String albumName = "iPhone Wallpaper";
    public ImageView setWallpaperImage;
    public ImageView shareImage;
    public ProgressBar progressBar;

    /**
     * Writes bitmap as JPEG and returns a uri for it, or null. On Q and later a MediaStore row is
     * inserted into uri with the name, MIME type and relative path, then filled through an output
     * stream. Below Q the path is resolved under public external storage. If a file of that name
     * already exists it is not rewritten, and its FileProvider uri is returned as is.
     */
    public Uri saveImage(String displayName, String mimeType, String relativePath, Uri uri, Bitmap bitmap) {
        OutputStream outputStream = null;
        File directory;
        String directoryPath;
        FileOutputStream fileOutputStream = null;
        Uri savedUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            // Keys are MediaStore column names; relative_path places the file in
            // Pictures/albumName when called from performAction.
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", mimeType);
            contentValues.put("relative_path", relativePath);
            savedUri = getContentResolver().insert(uri, contentValues);
            try {
                outputStream = getContentResolver().openOutputStream(savedUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Nothing can be written: the empty row goes, and no uri is returned.
                getContentResolver().delete(savedUri, null, null);
                savedUri = null;
            }
        } else {
            // mkdirs also creates a missing parent directory.
            directoryPath = Environment.getExternalStoragePublicDirectory(relativePath).getAbsolutePath();
            directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File imageFile = new File(directoryPath, displayName);
            if (imageFile.exists()) {
                // Existing file: outputStream stays null, so the compress step below is skipped.
                savedUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            } else {
                try {
                    fileOutputStream = new FileOutputStream(imageFile);
                    // The authority, package name plus .provider, must match a FileProvider
                    // declared in the manifest whose paths cover this directory, or getUriForFile
                    // throws.
                    savedUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                outputStream = fileOutputStream;
            }

        }
        if (outputStream != null) {
            // Always JPEG at quality 100, whatever mimeType was passed in.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return savedUri;
    }


    /**
     * option 0 shares, 1 opens "Set as", 2 saves and shows a toast once saved, and any other value
     * only saves. Every action saves or locates the image first. Without the permission flag, nothing
     * is saved. The flag is then set if both permissions are already held, so the user has to tap
     * again. Otherwise permissions are requested with code 12.
     */
    public void performAction(int option) {
        if (SharedState.isActive) {
            Bitmap imageToSave = this.previewBitmap;
            String fileName = this.fileName;
            // Relative folder: DIRECTORY_PICTURES, the path separator, then albumName.
            String folderPath = Environment.DIRECTORY_PICTURES + File.separator + this.albumName;
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri savedUri = null;
            String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID};
            // MIME type from the extension: for img_res_wallpaper3.jpg the extension is jpg and
            // the type image/jpeg. An unknown extension leaves mimeType null.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            String mimeType = null;
            if (fileExtension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            }
            String[] selectionArgs = {this.albumName};
            // Lists every image whose bucket name equals albumName, to see if this file was saved
            // before.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "= ?", selectionArgs, null);
            List<WallpaperMediaItem> albumItems = new ArrayList<>();
            // No cursor or an empty album: nothing to reuse, so the image is written now.
            if (cursor == null || !cursor.moveToFirst()) {
                savedUri = saveImage(fileName, mimeType, folderPath, contentUri, imageToSave);
            } else {
                do {
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(projection[2]));
                    albumItems.add(new WallpaperMediaItem(displayName, bucketName, id));
                } while (cursor.moveToNext());
                // Reuse the image if the album already holds it, otherwise save it once
                for (WallpaperMediaItem item : albumItems) {
                    if (fileName.equals(item.displayName)) {
                        // The first row whose display name matches wins; its _ID gives the content
                        // uri.
                        savedUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId);
                        break;
                    }
                }
                if (savedUri == null) {
                    savedUri = saveImage(fileName, mimeType, folderPath, contentUri, imageToSave);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Option 1 sends ATTACH_DATA with the uri through a chooser titled Set as; a failure
            // to start is only logged.
            if (option == 1) {
                try {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    // Lets the chosen app read the content or FileProvider uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setDataAndType(savedUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    startActivity(Intent.createChooser(intent, "Set as:"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (option != 0) {
                // The toast needs a non-null uri, so a failed write stays silent.
                if (option == 2 && savedUri != null) {
                    Toast.makeText(this, "Download Successfully", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    // Option 0 sends the uri as EXTRA_STREAM in a SEND intent; a failure to start
                    // is only logged.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", savedUri);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
            SharedState.isActive = true;
        } else {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 12);
        }
    }

    /**
     * One row of the album query: the display name to match and the MediaStore _ID for the content
     * uri.
     */
    public class WallpaperMediaItem {
        public String displayName;
        public int mediaId;

        public WallpaperMediaItem(String displayName, String bucketName, int mediaId) {
            this.displayName = displayName;
            this.mediaId = mediaId;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);

        this.previewView = findViewById(R.id.previewImage);
        this.shareImage = findViewById(R.id.ivShare);
        this.downloadImage = findViewById(R.id.ivDownload);
        this.setWallpaperImage = findViewById(R.id.ivSetWallpaper);
        this.progressBar = findViewById(R.id.progress);
        this.shareImage.setOnClickListener(this);
        this.setWallpaperImage.setOnClickListener(this);
        this.downloadImage.setOnClickListener(this);
        // The intent extra picks the source and defaults to 1; any value other than 1 or 2 leaves
        // fileName and the bitmap unset.
        int intentType = getIntent().getIntExtra("intent", 1);
        if (intentType == 1) {
            this.resourceId = getIntent().getIntExtra("path", 0);
            // Name built from the pos extra: pos 3 gives img_res_wallpaper3.jpg, so the same
            // position always maps to the same saved file.
            this.fileName = "img_res_wallpaper" + getIntent().getIntExtra("pos", 0) + ".jpg";
            Bitmap decodedBitmap = BitmapFactory.decodeResource(getResources(), this.resourceId);
            this.previewBitmap = decodedBitmap;
            try {
                // The decoded bitmap goes to a pre-draw listener on the preview; any exception
                // from adding it is ignored.
                this.previewView.getViewTreeObserver().addOnPreDrawListener(new WallpaperPreDrawListener(this, decodedBitmap));
            } catch (Exception e) {
            }
        } else if (intentType == 2) {
            this.imagePath = getIntent().getStringExtra("path");
            String path = this.imagePath;
            // File name is the last path segment: /a/b/c.png gives c.png. A path with no slash is
            // used whole, since lastIndexOf returns -1.
            this.fileName = path.substring(path.lastIndexOf("/") + 1);
            this.progressBar.setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(this);
            // submit() starts the load in the background; the bitmap reaches this screen only
            // through WallpaperLoadListener.
            RequestBuilder<Bitmap> builder = requestManager.asBitmap().load(this.imagePath).listener(new WallpaperLoadListener(this));
            builder.submit();
        }
        findViewById(R.id.back).setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Share maps to option 0, download to 2 and set as to 1.
        if (view == this.shareImage) {
            performAction(0);
        }
        if (view == this.downloadImage) {
            performAction(2);
        }
        if (view == this.setWallpaperImage) {
            performAction(1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 12 is the request from performAction. A grant sets SharedState.isActive, so the
        // next tap performs the action; no action is started here.
        if (requestCode == 12 && grantResults.length > 0) {
            SharedState.isActive = grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
