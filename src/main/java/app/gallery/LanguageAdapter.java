package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.callbacks.ButtonClickListener;
import app.keyboard.ui.AdViewHolder;
import app.keyboard.ui.AppSettings;
import ads.AdManager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Adapter class for displaying a list of languages in a RecyclerView.
 * Supports multiple view types including language items and ad views.
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<String> languageNames;
    public LayoutInflater inflater;
    /**
     * The flag count, not languageNames.size(), sets the number of language rows. languageNames
     * needs at least 46 entries, in the same order as these drawables.
     */
    public final int[] flagResIds = {
            R.drawable.language_img_1, R.drawable.language_img_2, R.drawable.language_img_3,
            R.drawable.language_img_4, R.drawable.language_img_5, R.drawable.language_img_6,
            R.drawable.language_img_7, R.drawable.language_img_8, R.drawable.language_img_9,
            R.drawable.language_img_10, R.drawable.language_img_11, R.drawable.language_img_12,
            R.drawable.language_img_13, R.drawable.language_img_14, R.drawable.language_img_15,
            R.drawable.language_img_16, R.drawable.language_img_17, R.drawable.language_img_18,
            R.drawable.language_img_19, R.drawable.language_img_20, R.drawable.language_img_21,
            R.drawable.language_img_22, R.drawable.language_img_23, R.drawable.language_img_24,
            R.drawable.language_img_25, R.drawable.language_img_26, R.drawable.language_img_27,
            R.drawable.language_img_28, R.drawable.language_img_29, R.drawable.language_img_30,
            R.drawable.language_img_31, R.drawable.language_img_32, R.drawable.language_img_33,
            R.drawable.language_img_34, R.drawable.language_img_35, R.drawable.language_img_36,
            R.drawable.language_img_37, R.drawable.language_img_38, R.drawable.language_img_39,
            R.drawable.language_img_40, R.drawable.language_img_41, R.drawable.language_img_42,
            R.drawable.language_img_43, R.drawable.language_img_44, R.drawable.language_img_45,
            R.drawable.language_img_46
    };
    public SharedPreferences.Editor prefsEditor;


    /**
     * Constructor for LanguageAdapter.
     *
     * @param context       The context for accessing resources and layout inflater.
     * @param languageNames The list of language names to display.
     */
    public LanguageAdapter(Context context, ArrayList<String> languageNames) {
        this.context = context;
        this.languageNames = languageNames;
        // One editor is created per adapter and reused for every tap. Each tap ends with commit().
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = sharedPrefs.edit();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Return the total count including the ad row
        return flagResIds.length + 1;
    }

    /**
     * Position 0 is always the ad and language i sits at position i + 1, which is why every lookup
     * below uses position - 1.
     */
    @Override
    public int getItemViewType(int position) {
        // Determine the view type based on position: 1 = ad, 0 = language
        if (position == 0) {
            return 1; // Ad view at the top
        } else {
            return 0; // Standard language item
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bind data to the view holder based on the view type
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
            Objects.requireNonNull(languageHolder);

            // Set image resource and text for the language item
            languageHolder.flagView.setImageResource(flagResIds[position-1]);
            languageHolder.nameView.setText(languageNames.get(position-1));
            // Selections are stored as name + "." + index, for example "English.0" for the
            // language at position 1. The index keeps entries unique and is what langCode is
            // parsed from.
            if (AppSettings.selectedLanguages.contains(languageNames.get(position - 1) + "." + (position - 1))) {
                // If it is, check the checkbox
                languageHolder.checkBox.setChecked(true);
            } else {
                // If it's not, uncheck the checkbox
                languageHolder.checkBox.setChecked(false);
            }
            // Set click listeners for the language item


            languageHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                // This handler captures the position of this bind. It is replaced on every bind,
                // so it always matches the row's current data.
                @Override
                public void onClick(View v) {
                    // toggle the checkbox
                    languageHolder.checkBox.setChecked(!languageHolder.checkBox.isChecked());
                    // reset layout type
                    AppSettings.layout=0;
                    if (languageHolder.checkBox.isChecked()) {
                        // add the tapped language to the selection
                        AppSettings.selectedLanguages.add(languageNames.get(position - 1) + "." + (position - 1));


                    } else if (!languageHolder.checkBox.isChecked()) {
                        // remove the language, but keep at least one selected
                        if (AppSettings.selectedLanguages.size() > 1) {
                            AppSettings.selectedLanguages.remove(languageNames.get(position - 1) + "." + (position - 1));
                        } else {
                            // Unchecking the only selected language is refused: the box is
                            // re-checked and the list keeps its single entry. The last-element
                            // reads below therefore still have an entry.
                            languageHolder.checkBox.setChecked(true);
                        }

                    }
                    // Saved through AppSettings here, and the same values are also written to the
                    // editor below under explicit keys.
                    AppSettings.save(context);

                    // reset the layout if only one language is selected
                    if (AppSettings.selectedLanguages.size() == 1) {
                        AppSettings.layout = 0;
                    }
                    //get the last element in selected languages

                    String langCodeText = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1);
                    // The newest selection becomes the current language. The text after the last
                    // '.' is parsed, so "Hindi.5" sets langCode to 5 even if the name itself
                    // contains dots.
                    langCodeText = langCodeText.substring(langCodeText.lastIndexOf(".") + 1);
                    AppSettings.langCode = Integer.parseInt(langCodeText);
                    // selectedLanguageIndex is the entry's position in the selection list, not the
                    // language index.
                    AppSettings.selectedLanguageIndex = AppSettings.selectedLanguages.size() - 1;
                    String lastEntry = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1);
                    // The display name is cut at the first "(" if present, otherwise at the first
                    // ".". So "English (US).0" gives "English " with a trailing space, and
                    // "Hindi.5" gives "Hindi".
                    AppSettings.selectedLanguageName = lastEntry.substring(0, lastEntry.indexOf(lastEntry.contains("(") ? "(" : ".", 0));
                    // persist the selection to shared preferences
                    AppSettings.layout = 0;
                    prefsEditor.putInt("layout", AppSettings.layout);
                    // Stored as a JSON array string, for example ["English.0","Hindi.5"].
                    prefsEditor.putString("SelectedLanguages", new JSONArray(AppSettings.selectedLanguages).toString());
                    prefsEditor.putInt("CurrLang", Integer.parseInt(langCodeText));
                    prefsEditor.putInt("SelectLang", AppSettings.selectedLanguageIndex);
                    // commit() writes synchronously, so the values are stored before the handler
                    // returns.
                    prefsEditor.commit();
                }
            });
            languageHolder.checkBox.setOnClickListener(new app.callbacks.ButtonClickListener(languageHolder));

        } else if (viewType == 1) {
            // Load ad view
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A native ad load starts every time the top row is bound, including after it scrolls
            // back into view.
            AdManager.getInstance(context).loadNative(adHolder.adContainer, AdManager.native1Id, AdManager.mopubNativeId, AdManager.unsetSlot);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate different views based on the view type
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.lang_inflater, parent, false);
            return new LanguageViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_native_ads, parent, false);
            return new AdViewHolder(view);
        }
        // getItemViewType only ever produces 0 and 1, so this line is not reached.
        return null;
    }

    // ViewHolder for language items
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagView;
        public TextView nameView;
        public CheckBox checkBox;
        public RelativeLayout rowLayout;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            // Initialize views
            flagView = itemView.findViewById(R.id.ivLanguageFlag);
            nameView = itemView.findViewById(R.id.tvNameForLangItem);
            checkBox = itemView.findViewById(R.id.cbSelLangForLanInflater);
            rowLayout = itemView.findViewById(R.id.rvlangInflate);
        }
    }
}
