/*
 * Drives the fancy-font screen through typing, tapping rows, the preview dialog and the two tabs.
 * The helper row lays the list out so that its view holders exist, and fancy builds the expected
 * text from FontData.fancyFonts. The fancy tab lower-cases the typed text before mapping letters,
 * while the decorative tab inserts it unchanged into each template.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.Activity.FancyFontActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.FontPreviewDialog;
import app.gallery.FontStyleAdapter.FontViewHolder;
import app.keyboard.ui.FontData;
import support.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class FancyFontActivityTest {
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The reply is stored with ads turned off, as in AdManagerTest's ads-off test, so the
        // dialog seen after a tap comes from the screen itself.
        Fixtures.storeReply(RuntimeEnvironment.getApplication(), Fixtures.reply("Admob", 0));
    }

    private TextView row(int position) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 before each lookup; this also picks up any rebinding after
        // the text changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((FontViewHolder) list.findViewHolderForAdapterPosition(position)).text;
    }

    private static String fancy(int font, String letters) {
        StringBuilder text = new StringBuilder();
        for (char c : letters.toCharArray()) {
            // Only a to z are mapped, by index c - 'a'; e.g. "hey 1!" takes entries 7, 4 and 24 of
            // the font, and " 1!" stays as it is.
            text.append(c >= 'a' && c <= 'z' ? FontData.fancyFonts[font][c - 'a'] : String.valueOf(c));
        }
        return text.toString();
    }

    @Test
    public void typedTextShowsInEachFontAndARowOpensItsPreview() {
        FancyFontActivity activity = Robolectric.buildActivity(FancyFontActivity.class).setup().get();
        list = activity.fontList;
        activity.inputField.setText("Hey 1!");
        assertEquals(FontData.fancyFonts.length, list.getAdapter().getItemCount());
        for (int font : new int[]{0, 3, 13}) {
            // The field holds "Hey 1!" but rows match fancy(font, "hey 1!"), so the fancy rows
            // show the typed text in lower case.
            assertEquals(fancy(font, "hey 1!"), row(font).getText().toString());
        }

        // A tapped row previews its own text; share sends it through a chooser, close dismisses.
        row(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FontPreviewDialog && dialog.isShowing());
        assertEquals(fancy(1, "hey 1!"), ((TextView) dialog.findViewById(R.id.dfp_tv_text)).getText().toString());
        dialog.findViewById(R.id.dfp_iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(fancy(1, "hey 1!"), share.getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(R.id.dfp_iv_close).performClick();
        assertFalse(dialog.isShowing());

        // The decorative tab puts the text into each template.
        activity.decorativeButton.performClick();
        assertEquals(View.VISIBLE, activity.decorativePanel.getVisibility());
        assertEquals(View.GONE, activity.fancyPanel.getVisibility());
        assertEquals(FontData.templateFonts.length, list.getAdapter().getItemCount());
        // The decorative templates keep the text's case: "abc" in each template is replaced by the
        // typed text as it is.
        assertEquals(FontData.templateFonts[2].replace("abc", "Hey 1!"), row(2).getText().toString());

        // Close clears the field and shows "font style" again; back closes the screen.
        activity.closeButton.performClick();
        assertEquals("", activity.inputField.getText().toString());
        // After the field is cleared, the rows fall back to the text "font style".
        assertEquals(FontData.templateFonts[0].replace("abc", "font style"), row(0).getText().toString());
        activity.fancyButton.performClick();
        assertEquals(View.VISIBLE, activity.fancyPanel.getVisibility());
        assertEquals(fancy(0, "font style"), row(0).getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
