/*
 * Handles clicks from three adapters with one listener. The constructor that is chosen sets `kind`
 * (0 theme, 1 language, 2 suggestion) and stores the adapter in `target`; onClick casts `target`
 * back according to `kind`. A theme click opens a confirmation dialog whose yes button passes the
 * row position to ThemeApplyListener. A language click updates AppSettings, resets SimpleIME's
 * keyboard state and saves the choice through two editors. A suggestion click replaces the word
 * being typed in the current input connection.
 */
package app.gallery;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import ads.AdManager;
import app.callbacks.ButtonClickListener;
import app.callbacks.ThemeApplyListener;
import app.keyboard.ui.AppSettings;
import app.keyboard.ui.LanguageAdapter;
import app.keyboard.ui.SuggestionAdapter;

import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import java.util.Objects;

public final class ThemeClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch and is fixed by the constructor. Any value other than 0 or 1 takes
     * the suggestion branch.
     */
    public final int kind;
    /**
     * Stored as Object so the three adapter types can share one field. Each branch casts it to the
     * type its kind implies.
     */
    public final Object target;
    /**
     * This is the row index inside whichever adapter created the listener.
     */
    public final int position;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // asks before applying the theme
                ThemeAdapter adapter = (ThemeAdapter) this.target;
                int position = this.position;
                ThemeStoreActivity activity = (ThemeStoreActivity) adapter.activity;
                Dialog dialog = new Dialog(activity);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // A transparent window background means only what dialog_settheme draws is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The no-title feature has to be requested before setContentView below. If the
                // request fails, the error is logged and the dialog is still built and shown.
                try {
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setContentView(R.layout.dialog_settheme);
                dialog.findViewById(R.id.txt_no).setOnClickListener(new ButtonClickListener(dialog));
                // Each theme tap loads a fresh native ad into the dialog's adsNative container.
                AdManager.getInstance(activity).loadNative(
                        (ViewGroup) dialog.findViewById(R.id.adsNative),
                        AdManager.native1Id,
                        AdManager.mopubNativeId, AdManager.unsetSlot);
                dialog.findViewById(R.id.txt_yes).setOnClickListener(new
                        ThemeApplyListener(activity, position, dialog));
                dialog.show();
                return;
            }
            case 1: {
                // switches the keyboard to the chosen language
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                int position = this.position;
                AppSettings.selectedLanguageIndex = position;
                // langCode is the integer after the last '.' in the entry. For an entry like
                // "Name.12" it is 12. If the text after the dot is not an integer, parseInt
                // throws.
                AppSettings.langCode = Integer.parseInt(adapter.languages.get(position).substring(adapter.languages.get(position).lastIndexOf(".") + 1));
                String language = adapter.languages.get(position);
                // The name is cut at '(' if the entry has one, otherwise at '.'. "Name (Local).12"
                // gives "Name " with a trailing space, and "Name.12" gives "Name". An entry with
                // neither character makes substring throw, so every entry needs the dot suffix.
                AppSettings.selectedLanguageName = language.substring(0, language.indexOf(language.contains("(") ? "(" : "."));
                SimpleIME ime = SimpleIME.instance;
                // The steps from here close the language picker and bring back the letter
                // keyboard.
                ime.isLanguageOpen = false;
                SimpleIME.keyboardView.refreshKeys();
                ime.isSymbolMode = false;
                ime.languageLayout.setVisibility(View.GONE);
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                ime.containerLayout.removeView(ime.overlayView);
                ime.panelView.setVisibility(View.GONE);
                // ime.editor is replaced with a new editor. commit() writes "layout" = 0
                // synchronously, which matches the AppSettings.layout reset.
                SharedPreferences.Editor editor = ime.editor = ime.preferences.edit();
                AppSettings.layout = 0;
                editor.putInt("layout", 0);
                ime.editor.commit();
                // isSymbolMode was just set false, so only AppSettings.capsEnabled decides here.
                if (!ime.isSymbolMode && AppSettings.capsEnabled) {
                    ime.capsLock = false;
                    ime.shifted = false;
                    // capsLock and shifted are cleared first, so this shift key event starts
                    // from an unshifted state.
                    ime.onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                }
                // Attaches the fade-in animation to the keyboard view that was just made visible.
                SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadein));
                // The choice is saved through the adapter's own editor, not ime.editor.
                // notifyDataSetChanged then rebinds every language row.
                adapter.editor.putInt("CurrLang", AppSettings.langCode);
                adapter.editor.putInt("SelectLang", AppSettings.selectedLanguageIndex);
                adapter.editor.commit();
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // replaces the word being typed with the picked suggestion
                SuggestionAdapter adapter = (SuggestionAdapter) this.target;
                int position = this.position;
                // filteredItems is indexed by the position captured when the listener was created,
                // so the list must not change between that bind and the click.
                String suggestion = adapter.filteredItems.get(position);
                SimpleIME.isSuggestionPicked = true;
                // Deletes as many characters before the cursor as currentWord holds, then commits
                // the suggestion and a space with the cursor after it. Example: typing "helo" and
                // picking "hello" removes four characters and inserts "hello ".
                SimpleIME.instance.getCurrentInputConnection().deleteSurroundingText(AppSettings.currentWord.length(), 0);
                SimpleIME.instance.getCurrentInputConnection().commitText(suggestion + " ", 1);
                // Typing state is cleared and the suggestion strip hidden, so the next keystroke
                // starts a new word.
                AppSettings.currentWord = "";
                SimpleIME.typedWord = "";
                SimpleIME.suggestionLayout.setVisibility(View.GONE);
                SimpleIME.isSuggestionShown = false;
                SimpleIME.isComposing = false;
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public ThemeClickListener(ThemeAdapter themeAdapter, int position) {
        this.kind = 0;
        this.target = themeAdapter;
        this.position = position;
    }

    public ThemeClickListener(LanguageAdapter languageAdapter, int position) {
        this.kind = 1;
        this.target = languageAdapter;
        this.position = position;
    }

    public ThemeClickListener(SuggestionAdapter suggestionAdapter, int position) {
        this.kind = 2;
        this.target = suggestionAdapter;
        this.position = position;
    }
}
