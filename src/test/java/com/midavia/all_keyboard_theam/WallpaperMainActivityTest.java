/*
 * Opens ShowWallpaperActivity by tapping a built-in wallpaper in WallpaperMainActivity's grid,
 * then checks download, share, set-as and back. A RowsProvider registered under the "media"
 * authority takes the MediaStore inserts into its table "rows". The test can then query what was
 * saved, read the written file, and check that every stream was closed. SharedState.isActive
 * starts false in setUp. It becomes true once the permission result grants access, and the
 * download test sets it directly instead.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;
import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.keyboard.ui.SharedState;
import support.Fixtures;
import support.RowsProvider;

@RunWith(RobolectricTestRunner.class)
public class WallpaperMainActivityTest {
    private RowsProvider media;
    /**
     * Set by open(), so grid assertions refer to the grid of the screen that was tapped.
     */
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        SharedState.isActive = false;
        media = Robolectric.setupContentProvider(RowsProvider.class, "media");
        Fixtures.storeReply(RuntimeEnvironment.getApplication(), Fixtures.reply("Admob", 0));
    }

    /**
     * Package-private and static so Wallpaper4KActivityTest can reuse it. The 8000 px height is
     * enough for every row to be bound.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** Taps the wallpaper at the grid position; the interstitial step ends and the preview opens. */
    private ShowWallpaperActivity open(int position) {
        WallpaperMainActivity main = Robolectric.buildActivity(WallpaperMainActivity.class).setup().get();
        grid = main.findViewById(R.id.aw_rv_wallpaper);
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
        // Idling lets the interstitial step finish and the preview start before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShowWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void downloadSavesTheWallpaperOnce() {
        SharedState.isActive = true;
        ShowWallpaperActivity show = open(11);
        // Position 11 comes right after the full-width item at 10 and maps to the wallpaper_11
        // resource.
        assertEquals(R.drawable.wallpaper_11, show.resourceId);
        show.downloadImage.performClick();
        // Two clicks but one row below: a repeat download does not insert again.
        show.downloadImage.performClick();
        try (Cursor c = media.db.rawQuery("SELECT _id, relative_path, _display_name FROM rows", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Pictures/iPhone Wallpaper", c.getString(1));
            assertEquals("img_res_wallpaper11.jpg", c.getString(2));
            assertTrue(media.file(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))).length() > 0);
        }
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
        // allClosed shows that every stream the download opened on the provider was closed.
        assertTrue(media.allClosed());
    }

    @Test
    public void gridPermissionPreviewShareAndSetAs() {
        ShowWallpaperActivity show = open(0);
        assertEquals(19, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, grid.getAdapter().getItemViewType(10));
        // The item at position 10 takes two spans while its neighbour at 11 takes one.
        assertEquals(2, spans.getSpanSize(10));
        assertEquals(1, spans.getSpanSize(11));

        shadowOf(Looper.getMainLooper()).idle();
        // The fallback bitmap is built to the preview view's measured width, so it exists only
        // after layout and idling.
        assertNotNull(show.fallbackBitmap);
        assertEquals(show.previewView.getMeasuredWidth(), show.fallbackBitmap.getWidth());
        show.shareImage.performClick();
        // Without a grant, Share asks for permissions with request code 12 instead of sharing.
        assertEquals(12, shadowOf(show).getLastRequestedPermission().requestCode);
        // Both results are 0, PackageManager.PERMISSION_GRANTED, which sets SharedState.isActive.
        show.onRequestPermissionsResult(12, new String[]{"a", "b"}, new int[]{0, 0});
        assertTrue(SharedState.isActive);

        show.shareImage.performClick();
        Intent share = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Object saved = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is the first row inserted into the provider, id 1.
        assertEquals("content://media/external/images/media/1", String.valueOf(saved));
        show.setWallpaperImage.performClick();
        // Set-as starts a wrapping intent whose EXTRA_INTENT carries ATTACH_DATA for the same
        // saved URI.
        Intent setAs = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.ATTACH_DATA", setAs.getAction());
        assertEquals(saved, setAs.getData());
        show.findViewById(R.id.back).performClick();
        assertTrue(show.isFinishing());
    }
}
