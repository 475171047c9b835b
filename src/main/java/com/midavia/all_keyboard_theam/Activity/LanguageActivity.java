/*
 * Lists the languages from the "language" string array resource in a vertical list, with a back
 * button. Before showing the list, it makes sure the shared set of selected languages is not
 * empty.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.callbacks.ButtonClickListener;

import app.gallery.LanguageAdapter;

import app.keyboard.ui.AppSettings;

public class LanguageActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView languageList;
    public ArrayList<String> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        languageList = findViewById(R.id.rvLang);
        backButton = findViewById(R.id.ivBack);

        // On a first visit with no saved selection, three English layouts are seeded, each written
        // as a name, a dot and an index. They are saved through AppSettings so they persist.
        if (AppSettings.selectedLanguages.isEmpty()) {
            AppSettings.selectedLanguages.add("English.0");
            AppSettings.selectedLanguages.add("English(AZERTY).1");
            AppSettings.selectedLanguages.add("English(QWERTZ).2");
            AppSettings.save(getApplicationContext());
        }

        // The field's initial list is replaced by a fresh one filled from the resource array, in
        // resource order.
        languages = new ArrayList<>();
        String[] languageArray = getResources().getStringArray(R.array.language);
        languages.addAll(Arrays.asList(languageArray));

        LanguageAdapter adapter = new LanguageAdapter(this, languages);
        languageList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        languageList.setLayoutManager(layoutManager);

        backButton.setOnClickListener(new ButtonClickListener(this));
    }
}
