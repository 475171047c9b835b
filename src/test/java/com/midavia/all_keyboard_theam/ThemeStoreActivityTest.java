/*
 * Tests the theme store from end to end. The grid has 17 rows: 16 themes with an ad row at
 * position 8. A theme is applied through the Yes/No dialog, and the choice must reach the default
 * preference "theme_no", the static AppSettings, the selection marks and the pixels drawn by the
 * running SimpleIME keyboard. setUp clears the default preferences and the static AppSettings
 * fields, then stores a settings reply with Custom ads off. A second test stores theme_no first
 * and checks that a keyboard and the height screen created later pick it up.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.Activity.KeyBoardHeightActivity;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.gallery.ThemeAdapter;
import app.keyboard.ui.AdViewHolder;
import app.keyboard.ui.AppSettings;
import support.Fixtures;

/**
 * NATIVE graphics mode makes Canvas drawing produce real pixels, which the getPixel check on the
 * keyboard bitmap depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeStoreActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        AppSettings.themeNo = 0;
        AppSettings.themeLocked = false;
        AppSettings.langCode = 0;
        AppSettings.layout = 0;
        JSONObject reply = Fixtures.reply("Admob", 1);
        reply.getJSONObject("PLACEMENT").getJSONObject("Custom").put("ad_showAdStatus", 0);
        Fixtures.storeReply(context, reply);
    }

    /** Lays the grid out tall enough that every row is bound. */
    private RecyclerView layOut(ThemeStoreActivity activity) {
        RecyclerView grid = activity.themeRecycler;
        // The grid is measured 30000 px tall so every row is bound.
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        grid.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(30000, EXACTLY));
        grid.layout(0, 0, 1080, 30000);
        return grid;
    }

    @Test
    public void appliedThemeIsStoredMarkedAndPaintsTheKeyboard() {
        // The IME and its input view are created before any theme is applied so that
        // SimpleIME.keyboardView exists and can be repainted when the theme changes.
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(new EditorInfo(), false);

        ThemeStoreActivity activity = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get();
        RecyclerView grid = layOut(activity);
        assertEquals(17, grid.getAdapter().getItemCount());
        for (int row = 0; row < 17; row++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(row);
            if (row == 8) {
                assertTrue(holder instanceof AdViewHolder);
            } else {
                // Grid rows map to theme names with the ad row skipped: rows 0 to 7 map to themes
                // 0 to 7, row 9 maps to 9 - 9/9 = 8, and row 16 maps to 16 - 1 = 15.
                assertEquals(activity.themeNames[row - row / 9], ((ThemeAdapter.ThemeHolder) holder).tvThemeName.getText().toString());
            }
        }

        // The 10th theme sits in row 10, after the ad row. No closes the dialog, Yes applies.
        View tenth = ((ThemeAdapter.ThemeHolder) grid.findViewHolderForAdapterPosition(10)).llLayout;
        // Row 10 holds theme index 10 - 1 = 9, the value later expected in theme_no.
        tenth.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        // No only closes the dialog, so theme_no keeps its default of 0.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_no", 0));
        tenth.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_yes).performClick();
        // Idling runs the apply work posted by Yes before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_no", -1));
        assertEquals(9, AppSettings.themeNo);
        assertEquals(View.GONE, activity.showProgress.getVisibility());
        assertEquals("Theme Apply Successfully",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        layOut(activity);
        for (int row : new int[]{0, 9, 10}) {
            View mark = ((ThemeAdapter.ThemeHolder) grid.findViewHolderForAdapterPosition(row)).ivSelectedTheme;
            // After applying, only row 10 shows the mark. Row 0, the default theme that was
            // selected before, and row 9 next to it are hidden.
            assertEquals(row == 10 ? View.VISIBLE : View.GONE, mark.getVisibility());
        }

        // The running keyboard paints its letter keys with theme 10's key image (key_unpresed10).
        SimpleIME.keyboardView.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1000, AT_MOST));
        SimpleIME.keyboardView.layout(0, 0, 1080, SimpleIME.keyboardView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(1080, SimpleIME.keyboardView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        SimpleIME.keyboardView.draw(new Canvas(bitmap));
        Keyboard.Key q = SimpleIME.keyboardView.getKeyboard().getKeys().get(0);
        assertEquals('q', q.codes[0]);
        // A point 3 px inside the 'q' key's top-left corner falls on the key background, so the
        // exact ARGB value there shows which key image was drawn.
        assertEquals(0xFFB2EBF2, bitmap.getPixel(q.x + 3, q.y + 3));
    }

    @Test
    public void aStoredThemeReachesAKeyboardStartedLater() {
        // theme_no is stored before the IME exists, so onCreateInputView has to read it from
        // preferences into AppSettings.themeNo.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("theme_no", 9).commit();
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        View input = ime.onCreateInputView();

        assertEquals(9, AppSettings.themeNo);
        assertEquals(0xFF000000, SimpleIME.keyboardView.paint.getColor());
        TextView hint = ((ViewGroup) input.findViewById(R.id.template_list)).getChildAt(0).findViewById(R.id.hint_item);
        assertEquals(0xFFFF6600, hint.getCurrentTextColor());
        KeyBoardHeightActivity height = Robolectric.buildActivity(KeyBoardHeightActivity.class).setup().get();
        // Drawables loaded from the same resource share a ConstantState, so comparing them shows
        // the preview uses kbd10. Resource suffixes run one above theme_no.
        assertEquals(context.getDrawable(R.drawable.kbd10).getConstantState(), height.previewImage.getBackground().getConstantState());
    }
}
