/*
 * Opens Wallpaper4KActivity the way the app does, from the new-wallpaper row of
 * WallpaperMainActivity, and then answers or fails its one Volley request. A reply listing 12
 * local JPEG paths under "wallpapers" becomes a 13-item grid with an extra item at position 10.
 * Tapping a picture passes its path to ShowWallpaperActivity, which loads a preview bitmap. A
 * failed request shows a toast and finishes the screen.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;
import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;
import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import support.Fixtures;
import support.ShadowRequestQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRequestQueue.class, instrumentedPackages = "com.android.volley")
public class Wallpaper4KActivityTest {

    @Before
    public void setUp() throws Exception {
        ShadowRequestQueue.requests.clear();
        // A stored settings reply is needed before the wallpaper screens are built.
        Fixtures.storeReply(RuntimeEnvironment.getApplication(), Fixtures.reply("Admob", 0));
    }

    /** Opens the screen from the new-wallpaper row of WallpaperMainActivity. */
    private Wallpaper4KActivity open() {
        WallpaperMainActivity main = Robolectric.buildActivity(WallpaperMainActivity.class).setup().get();
        main.findViewById(R.id.aw_cl_new_wallpaper).performClick();
        // Idling runs any step the click posted, so the start intent exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The activity is built from the captured intent so it gets the extras the main screen
        // set.
        return Robolectric.buildActivity(Wallpaper4KActivity.class, intent).setup().get();
    }

    @Test
    public void replyFillsTheGridAndATapOpensThePicture() throws Exception {
        Wallpaper4KActivity activity = open();
        assertEquals(1, ShadowRequestQueue.requests.size());
        // Local pictures stand for the image addresses, so nothing reaches the network.
        JSONArray addresses = new JSONArray();
        for (int i = 0; i < 12; i++) {
            File file = new File(activity.getCacheDir(), "w" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Tiny 8x8 JPEGs are enough to decode, and they keep the test fast.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            addresses.put(file.getAbsolutePath());
        }
        // No idle comes before the counts are read, so the shadow has already filled the adapter
        // by the time reply returns.
        ShadowRequestQueue.reply(new JSONObject().put("wallpapers", addresses));
        RecyclerView grid = activity.findViewById(R.id.rv_4k_wallpaper);
        assertEquals(13, grid.getAdapter().getItemCount());
        // Position 10 has view type 1, the same type that fills a whole row in
        // WallpaperMainActivity's grid, and the pictures resume at 11 with type 3. The adapter's
        // paths list keeps the reply order: index 10 is still the eleventh address.
        assertEquals(1, grid.getAdapter().getItemViewType(10));
        assertEquals(3, grid.getAdapter().getItemViewType(11));
        assertEquals(addresses.getString(10), activity.adapter.paths.get(10));

        WallpaperMainActivityTest.layout(grid);
        // Position 1 comes before the extra item, so it opens address 1 unshifted.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(addresses.getString(1), intent.getStringExtra("path"));
        ShowWallpaperActivity show = Robolectric.buildActivity(ShowWallpaperActivity.class, intent).setup().get();
        // fileName is the last segment of the "path" extra.
        assertEquals("w1.jpg", show.fileName);
        // The preview loads away from the main looper, so the test sleeps and idles in turns, for
        // up to 100 x 50 ms = 5 s, until the result is posted.
        for (int i = 0; i < 100 && show.previewBitmap == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(show.previewBitmap);
    }

    @Test
    public void anErrorClosesTheScreen() {
        Wallpaper4KActivity activity = open();
        // The failure is handled during fail(), so the toast and finish are visible without
        // idling.
        ShadowRequestQueue.fail(new VolleyError("offline"));
        assertEquals("Sorry, we cannot show wallpaper right now\nPlease try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
