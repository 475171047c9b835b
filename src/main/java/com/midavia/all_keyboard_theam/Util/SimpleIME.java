/*
 * Runs the soft keyboard as an input method service. onCreate loads AppSettings, caches the screen
 * size and hands the sensor and vibrator services to ShakeDetector and VibratorHelper;
 * onCreateInputView inflates the input view and wires its children once. onStartInputView reloads
 * settings, rebuilds the keyboard for the stored layout, clears the word and starts shake
 * detection, which onFinishInputView stops. onKey turns each key code into committed text, an
 * editor action, a shift change or a panel switch. typedWord decides whether the strip shows
 * filtered suggestions or templates, and panels take the key view's place by toggling visibility.
 */
package com.midavia.all_keyboard_theam.Util;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.Activity.LanguageActivity;
import com.midavia.all_keyboard_theam.Activity.SettingsActivity;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.callbacks.ActionClickListener;
import app.gallery.ThemeClickListener;
import app.keyboard.ui.AdjustedKeyboard;
import app.keyboard.ui.AppSettings;
import app.keyboard.ui.EmojiAdapter;
import app.keyboard.ui.EmojiData;
import app.keyboard.ui.HintSuggestionAdapter;
import app.keyboard.ui.LanguageAdapter;
import app.keyboard.ui.ShakeDetector;
import app.keyboard.ui.SuggestionAdapter;
import app.keyboard.ui.SuggestionListener;
import app.keyboard.ui.VibratorHelper;

/**
 * The keyboard. Its input view holds the theme-painted MyKeyboardView in keyboardContainer, a
 * strip of templates and word suggestions above it, and the language, emoji and settings panels.
 * Key codes: letters type themselves; -1 shift (-978903 is the shift key while shifted once),
 * -5 delete, -4 enter, 32 space, -6003 letters/symbols, -1763 emoji panel, -2830 language list.
 */
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, SuggestionListener {
    /**
     * updateShiftKey writes this into the shift key's primary code while shifted once, and onKey
     * treats it like KEYCODE_SHIFT.
     */
    public static final int KEYCODE_SHIFTED = -978903;
    public static final int KEYCODE_SWITCH_LAYOUT = -6003;
    public static final int KEYCODE_EMOJI = -1763;
    public static final int KEYCODE_LANGUAGE = -2830;

    /** Letters keyboard of each language, by language index. */
    public static final int[] LANGUAGE_KEYBOARDS = {
            R.xml.kbd_lang_0, R.xml.kbd_lang_1, R.xml.kbd_lang_2, R.xml.kbd_lang_3, R.xml.kbd_lang_4,
            R.xml.kbd_lang_5, R.xml.kbd_lang_6, R.xml.kbd_lang_7, R.xml.kbd_lang_8, R.xml.kbd_lang_9,
            R.xml.kbd_lang_10, R.xml.kbd_lang_11, R.xml.kbd_lang_12, R.xml.kbd_lang_13, R.xml.kbd_lang_14,
            R.xml.kbd_lang_15, R.xml.kbd_lang_16, R.xml.kbd_lang_17, R.xml.kbd_lang_18, R.xml.kbd_lang_19,
            R.xml.kbd_lang_20, R.xml.kbd_lang_21, R.xml.kbd_lang_22, R.xml.kbd_lang_23, R.xml.kbd_lang_24,
            R.xml.kbd_lang_25, R.xml.kbd_lang_26, R.xml.kbd_lang_27, R.xml.kbd_lang_28, R.xml.kbd_lang_29,
            R.xml.kbd_lang_30, R.xml.kbd_lang_31, R.xml.kbd_lang_32, R.xml.kbd_lang_33, R.xml.kbd_lang_34,
            R.xml.kbd_lang_35, R.xml.kbd_lang_36, R.xml.kbd_lang_37, R.xml.kbd_lang_38, R.xml.kbd_lang_39,
            R.xml.kbd_lang_40, R.xml.kbd_lang_41, R.xml.kbd_lang_42, R.xml.kbd_lang_43, R.xml.kbd_lang_44,
            R.xml.kbd_lang_45};

    /**
     * Set in onCreate so other classes can reach the running service.
     */
    public static SimpleIME instance;
    /**
     * Static and set in onCreateInputView; AppSettings.applyTheme checks it for null before
     * repainting.
     */
    public static MyKeyboardView keyboardView;
    public static FrameLayout keyboardContainer;
    public static View suggestionLayout;
    /**
     * Letters and digits typed since the last space, punctuation, enter or input start; delete
     * removes its last char.
     */
    public static String typedWord = "";
    public static boolean isSuggestionPicked;
    /**
     * True only while the strip shows word suggestions; commitCorrectedWord acts only then.
     */
    public static boolean isSuggestionShown;
    /**
     * Set when suggestions appear for a word and cleared by resetWord.
     */
    public static boolean isComposing;
    /** True while caps lock is on: the shift key is painted "all on". */
    public static boolean isCapsLockOn;
    /** True once the 100 dp strip above the keys is laid out, so key previews move below it. */
    public static boolean isLayoutReady;

    /**
     * Tells closePanels the list and its overlay are up, so the overlay is removed before another
     * panel opens.
     */
    public boolean isLanguageOpen;
    public boolean isSymbolMode;
    /**
     * Together with shifted, encodes three states: both false is off, shifted alone is one
     * capital, and capsLock true, with shifted still true, is caps lock.
     */
    public boolean capsLock;
    public boolean shifted;
    public View languageLayout;
    public View overlayView;
    public View panelView;
    public View emojiPanel;
    public ViewGroup containerLayout;
    public View templateLayout;
    public View suggestionList;
    public SuggestionAdapter suggestionAdapter;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * Rebuilt by every showKeyboard; null until the first one.
     */
    public AdjustedKeyboard keyboard;
    public AudioManager audioManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppSettings.load(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Cached for fillTemplates, which passes the width to HintSuggestionAdapter, and for the
        // threshold in onWindowShown.
        AppSettings.screenWidth = metrics.widthPixels;
        AppSettings.screenHeight = metrics.heightPixels;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        VibratorHelper.INSTANCE.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // hasVibrator is false when the service is missing or the device has no vibrator.
        AppSettings.hasVibrator = VibratorHelper.INSTANCE.vibrator != null && VibratorHelper.INSTANCE.vibrator.hasVibrator();
        // ShakeDetector gets this service as ime; its sensor listener is registered only in
        // onStartInputView.
        ShakeDetector.ime = this;
        ShakeDetector.context = this;
        ShakeDetector.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public View onCreateInputView() {
        // Inflated with no parent; the framework attaches the view this method returns.
        containerLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.input_view, null);
        // onWindowShown also measures rootView to get windowPos.
        AppSettings.rootView = containerLayout;
        keyboardContainer = containerLayout.findViewById(R.id.keyboard_container);
        keyboardView = containerLayout.findViewById(R.id.keyboard_view);
        keyboardView.setOnKeyboardActionListener(this);
        // The framework's own key preview is off; onPress calls showPreview itself when previews
        // are enabled.
        keyboardView.setPreviewEnabled(false);
        languageLayout = containerLayout.findViewById(R.id.language_list);
        emojiPanel = containerLayout.findViewById(R.id.emoji_panel);
        panelView = containerLayout.findViewById(R.id.settings_panel);
        templateLayout = containerLayout.findViewById(R.id.template_layout);
        suggestionLayout = containerLayout.findViewById(R.id.suggestion_layout);
        suggestionList = containerLayout.findViewById(R.id.suggestion_list);
        isLayoutReady = true;

        containerLayout.findViewById(R.id.iv_settings).setOnClickListener(new ActionClickListener(this));
        // Each panel link closes the panels and starts its screen through openScreen.
        containerLayout.findViewById(R.id.panel_settings).setOnClickListener(v -> openScreen(SettingsActivity.class));
        containerLayout.findViewById(R.id.panel_themes).setOnClickListener(v -> openScreen(ThemeStoreActivity.class));
        containerLayout.findViewById(R.id.panel_languages).setOnClickListener(v -> openScreen(LanguageActivity.class));

        // The overlay covers the strip while the language list is open; a tap closes the list.
        overlayView = new View(this);
        // Translucent black: alpha 0x66 out of a full 0xFF.
        overlayView.setBackgroundColor(0x66000000);
        // The same 100 dp as the strip above the keys, pinned to the top.
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppSettings.dpToPx(this, 100), Gravity.TOP));
        overlayView.setOnClickListener(v -> closeLanguageList());

        // The word list is copied into a growable ArrayList, rather than used as the fixed-size
        // Arrays.asList view, before the adapter filters it.
        suggestionAdapter = new SuggestionAdapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.suggestion_words))));
        ((GridView) suggestionList).setAdapter(suggestionAdapter);
        // Both look up children of containerLayout, so they must run after it is assigned above.
        fillTemplates();
        buildEmojiTabs();
        return containerLayout;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Reloaded on every start, so changes made in the settings screens while the keyboard was
        // hidden take effect.
        AppSettings.load(this);
        isSymbolMode = AppSettings.layout != 0;
        // Builds the stored layout and clears shift; resetWord then shows the templates, and
        // updateAutoCaps, which needs the new keyboard, may shift for a sentence start.
        showKeyboard(AppSettings.layout);
        resetWord();
        updateAutoCaps();
        // Registers only when both the sensor service and an accelerometer exist;
        // onFinishInputView undoes it through ShakeDetector.stop.
        if (ShakeDetector.sensorManager != null) {
            Sensor sensor = ShakeDetector.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                ShakeDetector.sensorManager.registerListener(ShakeDetector.listener, sensor, SensorManager.SENSOR_DELAY_UI);
                ShakeDetector.listening = true;
            }
        }
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        // getLocationOnScreen fills x and then y, so location[1] is the top of the input view on
        // screen.
        int[] location = new int[2];
        AppSettings.rootView.getLocationOnScreen(location);
        AppSettings.windowPos = location[1];
        AppSettings.threshold = AppSettings.screenHeight / 2;
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        // Stops shake listening and drops any key preview, so neither outlives the hidden
        // keyboard.
        ShakeDetector.stop();
        if (keyboardView != null) {
            keyboardView.dismissPopup();
        }
    }

    /** Builds keyboard layout 0 (the current language's letters), 1 or 2 (symbols). */
    public AdjustedKeyboard createKeyboard(int layout) {
        // Any layout other than 1 or 2 gets the current language's letters, so an unknown value
        // still shows letters.
        int xml;
        if (layout == 1) {
            xml = R.xml.kbd_symbols;
        } else if (layout == 2) {
            xml = R.xml.kbd_symbols2;
        } else {
            xml = LANGUAGE_KEYBOARDS[AppSettings.langCode];
        }
        int height = AppSettings.keyboardHeight;
        // With no stored height the keyboard takes a third of the screen; for example, 2400 px
        // gives 800 px.
        if (height == -1) {
            height = getResources().getDisplayMetrics().heightPixels / 3;
        }
        return new AdjustedKeyboard(this, xml, height, layout);
    }

    public void showKeyboard(int layout) {
        // Records the layout in AppSettings; only the in-memory field changes here.
        AppSettings.layout = layout;
        isSymbolMode = layout != 0;
        keyboard = createKeyboard(layout);
        keyboardView.setKeyboard(keyboard);
        // A new keyboard always starts unshifted.
        capsLock = false;
        shifted = false;
        if (isSymbolMode) {
            // Symbol pages have no shift state to paint, so the lock flag is cleared and the keys
            // are simply redrawn.
            isCapsLockOn = false;
            keyboardView.invalidateAllKeys();
        } else {
            updateShiftKey();
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Without an input connection the key is dropped before any feedback or state change.
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // Sound and vibration come before the action for every key that gets this far.
        keyFeedback(primaryCode);
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // With a selection, committing empty text replaces it; otherwise the one char
                // before the cursor is deleted.
                CharSequence selected = ic.getSelectedText(0);
                if (selected != null && selected.length() > 0) {
                    ic.commitText("", 1);
                } else {
                    ic.deleteSurroundingText(1, 0);
                }
                // An empty word stays empty; otherwise it loses its last char.
                if (typedWord.length() > 0) {
                    typedWord = typedWord.substring(0, typedWord.length() - 1);
                }
                updateSuggestions();
                break;
            case Keyboard.KEYCODE_SHIFT:
            case KEYCODE_SHIFTED:
                handleShift();
                break;
            case Keyboard.KEYCODE_DONE:
                EditorInfo info = getCurrentInputEditorInfo();
                // The action comes from the editor's imeOptions; with no editor info it counts as
                // none.
                int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
                // The editor action runs unless the field asks for no enter action or names none:
                // a search box with IME_ACTION_SEARCH gets performEditorAction, while a multi-line
                // field flagged no-enter-action gets a newline.
                if (info != null && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                        && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ic.performEditorAction(action);
                } else {
                    ic.commitText("\n", 1);
                }
                // Enter ends the word, then auto-caps is checked at the new cursor position.
                resetWord();
                updateAutoCaps();
                break;
            case KEYCODE_SWITCH_LAYOUT:
                // From either symbol page this returns to letters; from letters it opens symbol
                // page 1.
                showKeyboard(isSymbolMode ? 0 : 1);
                break;
            case KEYCODE_EMOJI:
                showEmojiPanel(0);
                break;
            case KEYCODE_LANGUAGE:
                openLanguageList();
                break;
            default:
                // Other codes of zero or below, which this switch does not name, do nothing beyond
                // the feedback already given.
                if (primaryCode <= 0) {
                    break;
                }
                // toChars makes a surrogate pair for code points above 0xFFFF, so such keys commit
                // one whole character.
                String text = new String(Character.toChars(primaryCode));
                if (shifted || capsLock) {
                    // toUpperCase uses the default locale.
                    text = text.toUpperCase();
                }
                ic.commitText(text, 1);
                // Only letters and digits extend the word; any other character ends it, and
                // resetWord brings the templates back.
                if (Character.isLetterOrDigit(primaryCode)) {
                    typedWord += text;
                    updateSuggestions();
                } else {
                    resetWord();
                }
                // A one-shot shift is released after one character; caps lock keeps shifted true,
                // which is why the check needs !capsLock.
                if (shifted && !capsLock) {
                    shifted = false;
                    updateShiftKey();
                }
                // Auto-caps is checked only after a space: typing "Hi." and then a space lets
                // getCursorCapsMode report a sentence start and shift the next letter.
                if (primaryCode == ' ') {
                    updateAutoCaps();
                }
        }
    }

    /** Shift once, then caps lock, then off. On the symbol layouts it turns the page. */
    public void handleShift() {
        // On symbol pages shift flips between pages 1 and 2, and showKeyboard resets the shift
        // flags.
        if (isSymbolMode) {
            showKeyboard(AppSettings.layout == 1 ? 2 : 1);
            return;
        }
        // Starting from off: the first tap sets shifted (code -978903), the second sets capsLock
        // with shifted still true, the third clears both.
        if (capsLock) {
            capsLock = false;
            shifted = false;
        } else if (shifted) {
            capsLock = true;
        } else {
            shifted = true;
        }
        updateShiftKey();
    }

    /** Paints the shift key for its state and sets the keyboard's shift state. */
    public void updateShiftKey() {
        // isCapsLockOn is updated even when no keyboard is built, so the painted lock state never
        // lags.
        isCapsLockOn = capsLock;
        if (keyboard == null) {
            return;
        }
        // A negative index means the layout has no shift key, and no code is rewritten.
        int index = keyboard.getShiftKeyIndex();
        if (index >= 0) {
            // Rewriting the key's primary code makes its next press reach onKey as KEYCODE_SHIFTED
            // while shifted once; both codes lead to handleShift.
            keyboard.getKeys().get(index).codes[0] = shifted && !capsLock ? KEYCODE_SHIFTED : Keyboard.KEYCODE_SHIFT;
        }
        // Either flag switches the labels to capitals.
        keyboard.setShifted(shifted || capsLock);
        keyboardView.invalidateAllKeys();
    }

    /** With auto capital on, shifts once where the editor starts a sentence. */
    public void updateAutoCaps() {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        // Skipped while auto capital is off, on symbols, under caps lock, or with no editor.
        if (!AppSettings.capsEnabled || isSymbolMode || capsLock || ic == null || info == null) {
            return;
        }
        // The result can also turn shift off when the cursor is not at a sentence start.
        shifted = ic.getCursorCapsMode(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0;
        updateShiftKey();
    }

    public void resetWord() {
        typedWord = "";
        AppSettings.currentWord = "";
        isComposing = false;
        // With the word empty, updateSuggestions hides the strip and shows the templates.
        updateSuggestions();
    }

    /** Filters the word list by the typed word; with no word the templates show. */
    public void updateSuggestions() {
        // Before the first input view there is no strip to update.
        if (suggestionLayout == null) {
            return;
        }
        if (!AppSettings.suggestionEnabled || typedWord.isEmpty()) {
            suggestionLayout.setVisibility(View.GONE);
            templateLayout.setVisibility(View.VISIBLE);
            isSuggestionShown = false;
            return;
        }
        isComposing = true;
        isSuggestionShown = true;
        // A new filter run clears the picked flag for the fresh list.
        isSuggestionPicked = false;
        suggestionLayout.setVisibility(View.VISIBLE);
        suggestionList.setVisibility(View.VISIBLE);
        templateLayout.setVisibility(View.GONE);
        // Filter.filter works asynchronously, so the list changes after this method has returned.
        suggestionAdapter.getFilter().filter(typedWord);
    }

    /** A shake replaces the typed word with the first suggestion for it. */
    public void commitCorrectedWord(float strength) {
        // All three must hold (suggestions showing, a word typed and at least one match), since
        // position 0 is then taken.
        if (isSuggestionShown && !typedWord.isEmpty() && !suggestionAdapter.filteredItems.isEmpty()) {
            // Reuses the suggestion click handler for position 0, with the suggestion list as the
            // clicked view.
            new ThemeClickListener(suggestionAdapter, 0).onClick(suggestionList);
        }
    }

    public void fillTemplates() {
        ArrayList<String> templates = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.template_texts)));
        HintSuggestionAdapter hintAdapter = new HintSuggestionAdapter(this, templates, 0, AppSettings.screenWidth);
        LinearLayout list = containerLayout.findViewById(R.id.template_list);
        for (int i = 0; i < templates.size(); i++) {
            // A null convertView asks for a fresh view each time; the views go straight into the
            // LinearLayout, not into an adapter view.
            View hint = hintAdapter.getView(i, null, list);
            final String template = templates.get(i);
            // Tapping a template commits it with a trailing space whenever a connection exists.
            hint.setOnClickListener(v -> {
                InputConnection ic = getCurrentInputConnection();
                if (ic != null) {
                    ic.commitText(template + " ", 1);
                }
            });
            list.addView(hint);
        }
    }

    public void buildEmojiTabs() {
        LinearLayout tabs = containerLayout.findViewById(R.id.emoji_tabs);
        String[][] pages = emojiPages();
        // Runs one past the last page: indices 0 to 4 are category tabs labelled with their page's
        // first emoji, and index 5 is the ABC tab that closes the panels.
        for (int i = 0; i <= pages.length; i++) {
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.BLACK);
            // Zero width with weight 1 splits the row into six equal tabs.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            final int category = i;
            if (i < pages.length) {
                tab.setText(pages[i][0]);
                tab.setOnClickListener(v -> showEmojiPanel(category));
            } else {
                tab.setText("ABC");
                tab.setOnClickListener(v -> closePanels());
            }
            tabs.addView(tab);
        }
    }

    public static String[][] emojiPages() {
        // A new outer array on each call, holding the same page arrays from EmojiData.
        return new String[][]{EmojiData.firstPage, EmojiData.secondPage, EmojiData.thirdPage,
                EmojiData.fourthPage, EmojiData.fifthPage};
    }

    /** Shows emoji category 0-4; each cell shows its category's picture and commits its emoji. */
    public void showEmojiPanel(int category) {
        // Closing first leaves at most one panel open.
        closePanels();
        ArrayList<String> names = new ArrayList<>();
        // Every page has 40 entries, so there are 40 cells; for category 2 every name is
        // emoji_cat_2.
        int count = emojiPages()[category].length;
        for (int i = 0; i < count; i++) {
            names.add("emoji_cat_" + category);
        }
        ((GridView) containerLayout.findViewById(R.id.emoji_grid)).setAdapter(new EmojiAdapter(this, names, category));
        emojiPanel.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the key view keeps its space in the layout.
        keyboardView.setVisibility(View.INVISIBLE);
    }

    public void openLanguageList() {
        // closePanels runs first, so an open list has its overlay removed before it is added
        // again; adding a view that already has a parent would throw.
        closePanels();
        isLanguageOpen = true;
        ((ListView) languageLayout).setAdapter(new LanguageAdapter(this, AppSettings.selectedLanguages));
        languageLayout.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.INVISIBLE);
        containerLayout.addView(overlayView);
    }

    public void closeLanguageList() {
        isLanguageOpen = false;
        languageLayout.setVisibility(View.GONE);
        // Removes the overlay that openLanguageList added.
        containerLayout.removeView(overlayView);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void toggleSettingsPanel() {
        // Visibility is read before closePanels hides the panel, so a second tap closes it instead
        // of reopening it.
        boolean open = panelView.getVisibility() != View.VISIBLE;
        closePanels();
        if (open) {
            panelView.setVisibility(View.VISIBLE);
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public void closePanels() {
        if (isLanguageOpen) {
            closeLanguageList();
        }
        emojiPanel.setVisibility(View.GONE);
        panelView.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void openScreen(Class<?> screen) {
        closePanels();
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Click sound and vibration, each when its setting is on. */
    public void keyFeedback(int primaryCode) {
        if (AppSettings.soundEnabled && audioManager != null) {
            // Delete, enter and space get their own click sounds; every other key uses the
            // standard one.
            int effect = AudioManager.FX_KEYPRESS_STANDARD;
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                effect = AudioManager.FX_KEYPRESS_DELETE;
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                effect = AudioManager.FX_KEYPRESS_RETURN;
            } else if (primaryCode == ' ') {
                effect = AudioManager.FX_KEYPRESS_SPACEBAR;
            }
            audioManager.playSoundEffect(effect, 1.0f);
        }
        if (AppSettings.vibrationEnabled && VibratorHelper.INSTANCE.vibrator != null) {
            // A 40 ms pulse per key.
            VibratorHelper.INSTANCE.vibrator.vibrate(40);
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // No preview when previews are off, for special keys with codes of 0 or below, for space,
        // or before a keyboard exists.
        if (!AppSettings.previewEnabled || primaryCode <= 0 || primaryCode == ' ' || keyboard == null) {
            return;
        }
        // The first key whose primary code matches and that has a text label is previewed;
        // icon-only keys are passed over.
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == primaryCode && key.label != null) {
                keyboardView.showPreview(key);
                return;
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Any preview shown by onPress is dismissed on release.
        keyboardView.dismissPopup();
    }

    @Override
    public void onText(CharSequence text) {
        // Text from keys with output text is committed whole and leaves typedWord unchanged.
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
