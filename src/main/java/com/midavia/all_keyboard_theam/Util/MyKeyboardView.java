/*
 * Draws a themed soft keyboard on top of the stock KeyboardView and shows a popup preview for
 * keys. On each draw, the view reads the theme number from the default shared preferences and
 * stores it in AppSettings.themeNo. It then picks a background image for every key from its
 * primary code and that theme, and draws the label with one shared Paint that initPaint prepares.
 * showPreview inflates a theme-specific layout into a PopupWindow placed near the key, and
 * onTouchEvent closes it through dismissPopup when a drag moves far enough from the touch-down
 * point. State is shared through AppSettings and SimpleIME static fields, and onDraw sets keyWidth
 * and keyHeight, which onTouchEvent later reads as its drag distance.
 */
package com.midavia.all_keyboard_theam.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.R;

import app.keyboard.ui.AppSettings;

import java.util.List;

/**
 * Holds the preview popup, the shared label paint and the last touch-down point. Drawing and touch
 * handling both read global settings from AppSettings and SimpleIME instead of from fields of
 * their own.
 */
public class MyKeyboardView extends KeyboardView {
    /**
     * Copied from the last key whose label reached the text step in onDraw. It stays 0 until such
     * a key is drawn, which makes the drag threshold in onTouchEvent zero until then.
     */
    public int keyHeight = 0;
    /**
     * Context from the constructor. It is used to inflate preview layouts, load key drawables,
     * read preferences and convert dp to pixels.
     */
    public Context context;
    /**
     * Set only on ACTION_DOWN. Each later ACTION_MOVE measures its distance from this point.
     */
    public int touchDownX = 0;
    public int touchDownY = 0;
    /**
     * Replaced with the current keyboard's key list on every onDraw, so it reflects whichever
     * keyboard was set most recently.
     */
    public List<Keyboard.Key> keys = null;
    public int keyWidth = 0;
    /**
     * One paint serves every label. Text size and typeface set while drawing one key stay on it
     * for the next key and the next frame.
     */
    public Paint paint = new Paint();
    /**
     * The preview currently on screen, or null. dismissPopup clears it, so showPreview creates a
     * new PopupWindow each time.
     */
    public PopupWindow popup = null;
    /**
     * Filled lazily by initPaint. onDraw reads the theme from it for every key, so onDraw needs
     * initPaint to have run first, which the constructor ensures.
     */
    public SharedPreferences prefs;

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be stored before initPaint, because initPaint passes it to
        // PreferenceManager.
        this.context = context;
        initPaint();
    }

    /**
     * Sets typeface, alignment, color, stroke and fill on the shared paint. The color comes from
     * the theme in effect at this moment, and onDraw never reapplies it, so labels keep this color
     * until initPaint runs again.
     */
    public void initPaint() {
        // Only the first call loads the preferences. Later calls reuse the same instance.
        if (prefs == null) {

            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        // Read once per call. Style 0 gets the bold default for now and then the asset font
        // further down. Any other value keeps the platform default typeface.
        int fontStyle = AppSettings.fontStyle;
        try {
            if (fontStyle == 0) {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // A null typeface tells Paint to use the platform default font.
                paint.setTypeface(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The asset font is loaded on every call, even when fontStyle is not 0 and the font is
        // never applied. Typeface.createFromAsset throws a RuntimeException if the asset cannot be
        // read.
        AssetManager asset = getContext().getAssets();
        Typeface typeface = Typeface.createFromAsset(asset, "HELVETICANEUECE-ROMAN.OTF");
        // Center alignment makes the x passed to drawText the horizontal middle of the text.
        // onDraw relies on this when it passes key.x + key.width / 2.
        paint.setTextAlign(Paint.Align.CENTER);
        // Applies the current theme's key label color. This depends on AppSettings.themeNo and the
        // color arrays being ready before the view is built.
        setKeyboardTextColor(paint);
        // With FILL style the stroke width has no effect on text. It is set to 1 anyway.
        paint.setStrokeWidth(1);
        // The asset font is the default style's; another font style keeps its typeface from above.
        if (fontStyle == 0) {
            paint.setTypeface(typeface);
        }
        // Anti-aliasing smooths glyph edges for every label drawn with this paint.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * One preview layout for each theme, indexed by AppSettings.themeNo. The 16 entries match
     * theme cases 0 to 15 in onDraw. Themes 0 to 10 share the same layout, and themes 11 to 15
     * each have their own. A theme number of 16 or more would throw ArrayIndexOutOfBoundsException
     * in showPreview.
     */
    public int previewLayouts[] = {
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview12,
            R.layout.ppopuppreview13,
            R.layout.ppopuppreview14,
            R.layout.ppopuppreview15,
            R.layout.ppopuppreview16};

    /**
     * Returns true for 25 listed language codes and false for every other code. For example,
     * langCode 3 returns false, so onDraw adds the bold pass and showPreview uses a bold preview.
     */
    private boolean isPlainLabelLanguage() {
        if (AppSettings.langCode == 0 ||
                AppSettings.langCode == 1 ||
                AppSettings.langCode == 2 ||
                AppSettings.langCode == 5 ||
                AppSettings.langCode == 6 ||
                AppSettings.langCode == 7 ||
                AppSettings.langCode == 8 ||
                AppSettings.langCode == 9 ||
                AppSettings.langCode == 10 ||
                AppSettings.langCode == 11 ||
                AppSettings.langCode == 12 ||
                AppSettings.langCode == 18 ||
                AppSettings.langCode == 19 ||
                AppSettings.langCode == 20 ||
                AppSettings.langCode == 24 ||
                AppSettings.langCode == 25 ||
                AppSettings.langCode == 26 ||
                AppSettings.langCode == 28 ||
                AppSettings.langCode == 29 ||
                AppSettings.langCode == 30 ||
                AppSettings.langCode == 33 ||
                AppSettings.langCode == 34 ||
                AppSettings.langCode == 35 ||
                AppSettings.langCode == 36 ||
                AppSettings.langCode == 42) {
            return true;
        }
        return false;
    }

    /**
     * Sets the paint color from the theme's two color strings. Both branches give the same color:
     * if the entries are equal ignoring case, the primary string is used, otherwise the fallback
     * string. Color.parseColor reads hex digits and color names without regard to case.
     */
    private void setKeyboardTextColor(Paint paint) {
        String keyColorString = AppSettings.keyColorPrimary[AppSettings.themeNo];
        if (keyColorString.equalsIgnoreCase(AppSettings.keyColorFallback[AppSettings.themeNo]))
            keyColorString = AppSettings.keyColorPrimary[AppSettings.themeNo];
        else
            keyColorString = AppSettings.keyColorFallback[AppSettings.themeNo];
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A themeNo
        // outside the arrays' bounds throws before this line is reached.
        paint.setColor(Color.parseColor(keyColorString));
    }

    /**
     * Chooses between the primary and fallback preview colors in the same way as
     * setKeyboardTextColor, then applies the result to the preview's text.
     */
    private void setPreviewTextColor(TextView preview) {
        String previewColorString = AppSettings.previewColorPrimary[AppSettings.themeNo];
        if (previewColorString.equalsIgnoreCase(AppSettings.previewColorFallback[AppSettings.themeNo]))
            previewColorString = AppSettings.previewColorPrimary[AppSettings.themeNo];
        else
            previewColorString = AppSettings.previewColorFallback[AppSettings.themeNo];
        preview.setTextColor(Color.parseColor(previewColorString));
    }

    //SHOW NORMAL KEY POPUP
    public final void showPreview(Keyboard.Key key) {
        // Closes any earlier preview so only one is on screen. Because this leaves popup null, the
        // creation branch below is the one that runs.
        dismissPopup();
        // Inflates with no parent, and the layout's root view must be a TextView or the cast
        // fails. The index is the theme number, so it must lie between 0 and 15.
        TextView preview = (TextView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(previewLayouts[AppSettings.themeNo], null, false);
        setPreviewTextColor(preview);
        // The key must have a label. Calling toString on a null label throws NullPointerException,
        // so keys that show only an icon cannot be previewed here.
        preview.setText(key.label.toString());

        // This is the same language list as isPlainLabelLanguage. Listed languages preview in the
        // default typeface and all others in bold, so both lists must change together.
        if (AppSettings.langCode == 0 ||
                AppSettings.langCode == 1 ||
                AppSettings.langCode == 2 ||
                AppSettings.langCode == 5 ||
                AppSettings.langCode == 6 ||
                AppSettings.langCode == 7 ||
                AppSettings.langCode == 8 ||
                AppSettings.langCode == 9 ||
                AppSettings.langCode == 10 ||
                AppSettings.langCode == 11 ||
                AppSettings.langCode == 12 ||
                AppSettings.langCode == 18 ||
                AppSettings.langCode == 19 ||
                AppSettings.langCode == 20 ||
                AppSettings.langCode == 24 ||
                AppSettings.langCode == 25 ||
                AppSettings.langCode == 26 ||
                AppSettings.langCode == 28 ||
                AppSettings.langCode == 29 ||
                AppSettings.langCode == 30 ||
                AppSettings.langCode == 33 ||
                AppSettings.langCode == 34 ||
                AppSettings.langCode == 35 ||
                AppSettings.langCode == 36 ||
                AppSettings.langCode == 42
        ) {
            preview.setTypeface(null);
        } else {
            preview.setTypeface(Typeface.DEFAULT_BOLD);
        }


        if (popup == null) {
            // The popup is 20 px wider and 80 px taller than the key. For a key at x=100 with
            // width 80, the popup is 100 wide and placed at x=90, so it spans 90 to 190 and is
            // centered on the key's middle at 140.
            popup = new PopupWindow(preview, key.width + 20,
                    key.height + 80);
            // A non-touchable popup does not take touch events, so a drag keeps going to the
            // keyboard view and onTouchEvent can close the preview.
            popup.setTouchable(false);
            int previewX = 0;
            int previewY = 0;

            // In portrait, the preview starts 5 px below the key's top edge and is shifted 10 px
            // left so the extra width is split evenly on both sides.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                previewX = key.x - 10;
                previewY = key.y + 5;
            } else {
                previewX = key.x - 10;
                // On Android 4.4 releases, or when AppSettings.screenHeight is below 480, the
                // landscape preview is raised by one key height above the key's top. Both inner
                // branches set the same value.
                if (Build.VERSION.RELEASE.startsWith("4.4") || AppSettings.screenHeight < 480) {
                    if (AppSettings.windowPos != -1 && AppSettings.windowPos >= AppSettings.threshold && AppSettings.windowPos <= AppSettings.threshold) {
                        previewY = key.y - key.height;
                    } else {
                        previewY = key.y - key.height;
                    }
                } else {
                    // On other landscape setups, AppSettings.windowPos compared with
                    // AppSettings.threshold decides the position. Below the threshold, the preview
                    // goes 28 dp under the key's bottom edge. Above it, the preview goes to y 0. A
                    // value of -1 or one equal to the threshold gives 20 dp under the bottom edge.
                    if (AppSettings.windowPos != -1 && AppSettings.windowPos < AppSettings.threshold) {
                        previewY = key.y + key.height + AppSettings.dpToPx(context, 28);
                    } else if (AppSettings.windowPos != -1 && AppSettings.windowPos > AppSettings.threshold) {
                        previewY = 0;
                    } else {
                        previewY = key.y + key.height + AppSettings.dpToPx(context, 20);
                    }
                }

            }
            // Applies in both orientations after the base y is chosen. While
            // SimpleIME.isLayoutReady is set, the preview moves a further 100 dp down.
            if (SimpleIME.isLayoutReady) {
                previewY += AppSettings.dpToPx(context, 100);
            }
            // The coordinates are used in AppSettings.rootView's window with no gravity, so they
            // are absolute offsets. The root view must be attached to a window when this runs.
            popup.showAtLocation(AppSettings.rootView,
                    Gravity.NO_GRAVITY, previewX, previewY);
        } else {
            dismissPopup();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stock KeyboardView draws first. The images and labels below are painted over its
        // output.
        super.onDraw(canvas);
        // getKeyboard() must return a keyboard. Before setKeyboard has been called it is null and
        // this line throws.
        keys = getKeyboard().getKeys();

        for (Keyboard.Key key : keys) {

            // Reads the saved theme again for every key and writes it into the static
            // AppSettings.themeNo. This lets showPreview and the color helpers see the stored
            // theme after a draw, and a missing entry gives theme 0.
            int themeNo = AppSettings.themeNo = prefs.getInt("theme_no", 0);
            Drawable drawable = null;

            // Each case n uses the drawables with the two-digit suffix n+1. For example, theme 0
            // uses the _01 images and theme 15 uses the _16 images. Any other theme number leaves
            // drawable null.
            switch (themeNo) {
                case 0:
                    // Only the key's primary code, codes[0], is tested. Code 32 is space, which
                    // has its own image in every theme.
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_01);
                    } else {
                        // The comma (44) and the period (46) use the dot image, and the layout
                        // switch and emoji keys use the plain side-key image. The images for the
                        // other codes in this branch are chosen by the tests below.
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_01);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_01);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            // Done and delete each have their own image.
                            drawable = context.getDrawable(R.drawable.side_key_enter_01);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_01);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            // The language key shares the plain side-key image with the layout
                            // switch and emoji keys.
                            drawable = context.getDrawable(R.drawable.side_key_01);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            // The shift key's image follows
                            // SimpleIME.isCapsLockOn: "all on" while it is true, "off" otherwise.
                            // The shifted-once shift key always uses the "on" image.
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_01);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_01);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_01);
                        } else if (key.codes[0] == 8230) {
                            // Code 8230 shares the comma and period dot image.
                            drawable = context.getDrawable(R.drawable.dot_key_01);
                        } else {
                            // Any code not matched above, such as letters and digits, gets the
                            // theme's standard key image.
                            drawable = context.getDrawable(R.drawable.key_unpresed01);

                        }

                    }
                    break;

                // Theme 1 repeats theme 0's tests in the same order, using the _02 images. The
                // same holds for every later case with its own suffix.
                case 1:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_02);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_02);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_02);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_02);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_02);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_02);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_02);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_02);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_02);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_02);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed02);

                        }

                    }
                    break;

                case 2:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_03);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_03);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_03);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_03);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_03);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_03);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_03);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_03);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_03);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_03);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed03);

                        }

                    }
                    break;
                // Theme 3 repeats the same key tests in the same order, using the _04 images.
                case 3:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_04);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_04);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_04);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_04);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_04);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_04);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_04);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_04);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_04);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_04);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed04);

                        }

                    }
                    break;
                case 4:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_05);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_05);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_05);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_05);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_05);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_05);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {

                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_05);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_05);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_05);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_05);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed05);

                        }

                    }
                    break;
                // Theme 5 repeats the same key tests in the same order, using the _06 images.
                case 5:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_06);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_06);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_06);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_06);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_06);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_06);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_06);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_06);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_06);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_06);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed06);

                        }

                    }
                    break;
                case 6:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_07);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_07);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_07);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_07);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_07);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_07);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_07);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_07);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_07);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_07);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed07);

                        }

                    }
                    break;
                case 7:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_08);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_08);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_08);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_08);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_08);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_08);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_08);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_08);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_08);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_08);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed08);

                        }

                    }
                    break;
                // Theme 8 repeats the same key tests in the same order, using the _09 images.
                case 8:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_09);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_09);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_09);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_09);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_09);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_09);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_09);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_09);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_09);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_09);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed09);

                        }

                    }
                    break;
                case 9:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_10);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_10);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_10);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_10);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_10);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_10);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_10);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_10);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_10);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_10);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed10);

                        }

                    }
                    break;
                case 10:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_11);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_11);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_11);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_11);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_11);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_11);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_11);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_11);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_11);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_11);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed11);

                        }

                    }
                    break;
                // Theme 11 uses the _12 images and is also the first theme with its own preview
                // layout in previewLayouts.
                case 11:

                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_12);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_12);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_12);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_12);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_12);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_12);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_12);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_12);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_12);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_12);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed12);

                        }

                    }
                    break;
                case 12:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_13);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_13);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_13);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_13);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_13);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_13);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_13);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_13);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_13);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_13);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed13);

                        }

                    }
                    break;
                // Theme 13 repeats the same key tests in the same order, using the _14 images.
                case 13:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_14);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_14);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_14);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_14);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_14);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_14);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_14);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_14);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_14);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_14);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed14);

                        }

                    }
                    break;
                case 14:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_15);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_15);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_15);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_15);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_15);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_15);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_15);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_15);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_15);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_15);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed15);

                        }

                    }
                    break;
                // Theme 15 is the highest case, matching the last index of previewLayouts. A new
                // theme would need a case here and a layout entry there.
                case 15:
                    if (key.codes[0] == 32) {
                        drawable = context.getDrawable(R.drawable.splace_key_16);
                    } else {
                        if (key.codes[0] == SimpleIME.KEYCODE_SWITCH_LAYOUT || key.codes[0] == SimpleIME.KEYCODE_EMOJI || key.codes[0] == 44 || key.codes[0] == 46) {
                            if (key.codes[0] == 44 || key.codes[0] == 46)
                                drawable = context.getDrawable(R.drawable.dot_key_16);
                            else
                                drawable = context.getDrawable(R.drawable.side_key_16);

                        } else if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                            drawable = context.getDrawable(R.drawable.side_key_enter_16);
                        } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            drawable = context.getDrawable(R.drawable.side_key_delete_16);
                        } else if (key.codes[0] == SimpleIME.KEYCODE_LANGUAGE) {
                            drawable = context.getDrawable(R.drawable.side_key_16);
                        } else if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            if (SimpleIME.isCapsLockOn) {
                                drawable = context.getDrawable(R.drawable.side_key_shiftallon_16);
                            } else {
                                drawable = context.getDrawable(R.drawable.side_key_shiftoff_16);
                            }

                        } else if ((key.codes[0] == SimpleIME.KEYCODE_SHIFTED)) {
                            drawable = context.getDrawable(R.drawable.side_key_shifton_16);
                        } else if (key.codes[0] == 8230) {
                            drawable = context.getDrawable(R.drawable.dot_key_16);
                        } else {
                            drawable = context.getDrawable(R.drawable.key_unpresed16);

                        }

                    }
                    break;

            }

            // Themes without a background set leave the key background undrawn
            if (drawable != null) {
                // Stretches the image to the key's own rectangle in keyboard coordinates. For
                // example, a key at (0,100) sized 80x120 gets bounds from (0,100) to (80,220).
                drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);

                // getDrawable returns a new Drawable on each call, so every key loads its image
                // again on every frame.
                drawable.draw(canvas);
            }

            try {

                // Keys with no label get only the background image, and the loop moves on to the
                // next key.
                if (key.label == null) {
                    continue;
                }
                int primaryCode = key.codes[0];
                // Shift, space, delete, done and the shifted-once shift key never get text drawn,
                // even when they carry a label. Their background image alone represents them.
                if (primaryCode == SimpleIME.KEYCODE_SHIFTED || primaryCode == Keyboard.KEYCODE_SHIFT ||
                        primaryCode == 32 || primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == Keyboard.KEYCODE_DONE) {
                    continue;
                }

                // Records this key's size for the drag threshold in onTouchEvent. After a full
                // draw, the values belong to the last labelled key in keyboard order.
                keyWidth = key.width;
                keyHeight = key.height;
                // isPlainLabelLanguage is true for the listed languages, which skip the bold pass below
                // and get only the second drawText.
                boolean plainLabels = isPlainLabelLanguage();
                try {
                    if (!plainLabels) {
                        // Exact label matches pick their own dimension. "123", "ABC" and "sym"
                        // each have one, and every other label uses key_text_size. getDimension
                        // returns pixels, and the cast to int drops the fraction.
                        if(key.label.toString().equals("123")){
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.key123_text_size)));
                        }else if(key.label.toString().equals("ABC")){
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.keyabc_text_size)));
                        }else if(key.label.toString().equals("sym")){
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.keysym_text_size)));
                        }else {
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.key_text_size)));
                        }

                        // This typeface stays on the shared paint after this call. The second
                        // drawText below, and later keys, are also drawn bold until initPaint sets
                        // the typeface again.
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        // The y value is the text baseline. For a key at y=100 with height 120 and
                        // a text_top_margin of 10 px, the baseline is 100 + 60 + 10 = 170, and x
                        // is the key's center because the paint is center-aligned.
                        canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + (int) (getResources().getDimension(R.dimen.text_top_margin)), paint);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                // The second pass runs for every labelled key. For the listed languages it is the
                // only drawText. For other languages it draws the same text again at the same
                // spot.
                try {
                    try {
                        // Chooses the text size again with the same rules as the first pass. If a
                        // dimension is missing, the error is logged and the previous size is kept.
                        if(key.label.toString().equals("123")){
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.key123_text_size)));
                        }else if(key.label.toString().equals("ABC")){
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.keyabc_text_size)));
                        }else if(key.label.toString().equals("sym")){
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.keysym_text_size)));
                        }else {
                            paint.setTextSize((int) (getResources().getDimension(R.dimen.key_text_size)));
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    // Uses the same position formula as the bold pass, so both draws land exactly
                    // on top of each other.
                    canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 2 + (int) (getResources().getDimension(R.dimen.text_top_margin)), paint);
                    continue;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            } catch (Resources.NotFoundException e) {
                // A missing dimension resource is logged here, and drawing continues with the next
                // key instead of stopping the frame.
                e.printStackTrace();
            }
        }
    }

    /**
     * Tracks touches only to close the preview on a large drag. Every event is then handed to
     * KeyboardView, which handles key presses itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // getAction is not masked, so pointer-down and pointer-up events for extra fingers,
            // which carry index bits, match neither case and leave the state unchanged.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Stores the start point that each later move event is measured from.
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int motionX = (int) event.getX();
                    int motionY = (int) event.getY();
                    // The preview closes only when the finger is more than one key width to the
                    // right and more than one key height below the down point. For a touch-down at
                    // (100,200) with an 80x120 key, that means x above 180 and y above 320. Moves
                    // up or to the left never close it.
                    if (motionX > (touchDownX + keyWidth) && motionX > (touchDownX + keyWidth)
                            && motionY > (touchDownY + keyHeight) && motionY > (touchDownY + keyHeight)) {
                        dismissPopup();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception here is logged and the event still goes to KeyboardView.
            e.printStackTrace();
        }
        // Returns KeyboardView's own result, so key handling and the stock preview logic still
        // run.
        return super.onTouchEvent(event);
    }

    /**
     * Rebuilds the letters keyboard for the current language (AppSettings.langCode) and redraws it.
     */
    public void refreshKeys() {
        // Needs SimpleIME.instance to be set, or this call throws NullPointerException. The
        // argument 0 is passed unchanged.
        SimpleIME.instance.showKeyboard(0);
    }

    /**
     * Safe to call repeatedly: with no popup it does nothing. Setting the field to null lets the
     * next showPreview build a fresh window.
     */
    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }


}
