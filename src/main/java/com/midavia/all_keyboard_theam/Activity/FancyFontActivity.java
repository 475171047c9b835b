/*
 * Shows a screen where text typed into an input field is previewed in a list of font styles, next
 * to a two-panel tab area and a banner ad. onCreate binds the views, opens on tab 1 and wires the
 * tab, close and back controls to listener objects. It then builds a FontStyleAdapter over the
 * fancy and template font data with the current style. A FontTextWatcher pushes every edit of the
 * field into that adapter, so the list always renders the latest text; selectedStyle and
 * previewText are the state the watcher and the adapter share.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import ads.AdManager;

import app.callbacks.FancyFontBackListener;
import app.callbacks.FancyFontTabListener;

import app.gallery.FontStyleAdapter;

import app.keyboard.ui.FontData;

public class FancyFontActivity extends BaseActivity {
    public EditText inputField;
    public View fancyPanel;
    public View decorativePanel;
    public LinearLayoutCompat fancyButton;
    public LinearLayoutCompat decorativeButton;
    public ImageView closeButton;
    public RecyclerView fontList;

    /**
     * Style mode handed to the adapter when it is built and again on every text change; nothing in
     * this class changes it after start.
     */
    public int selectedStyle = 1;
    public FontStyleAdapter fontAdapter;
    /**
     * Latest text from the input field, replaced on each edit.
     */
    public String previewText = "font style";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, so the field does not bring up the
        // keyboard until it is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_fancy_font);

        AdManager.getInstance(this).loadBanner(findViewById(R.id.adsBanner), AdManager.banner1Id, AdManager.mopubBannerId, AdManager.unsetSlot);

        fontList = findViewById(R.id.rvFancyFont);
        inputField = findViewById(R.id.etFancy);
        fancyPanel = findViewById(R.id.v1);
        decorativePanel = findViewById(R.id.v2);
        fancyButton = findViewById(R.id.fancy);
        decorativeButton = findViewById(R.id.decorative);
        closeButton = findViewById(R.id.ivClose);

        findViewById(R.id.back).setOnClickListener(new FancyFontBackListener(this, 1));

        // Starts on the first tab: tab 1 shows the fancy panel and hides the decorative one.
        selectTab(1);

        fancyButton.setOnClickListener(new FancyFontTabListener(this, 0));
        decorativeButton.setOnClickListener(new FancyFontBackListener(this, 0));
        closeButton.setOnClickListener(new FancyFontTabListener(this, 1));

        // Setup RecyclerView
        fontAdapter = new FontStyleAdapter(this, selectedStyle, FontData.fancyFonts, FontData.templateFonts, "Font Style");
        fontList.setAdapter(fontAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        fontList.setLayoutManager(layoutManager);

        // Set TextWatcher for input field
        inputField.addTextChangedListener(new FontTextWatcher());
    }

    /**
     * Toggles the two panels so exactly one is visible. A value of 2 shows the decorative panel,
     * while 1 and any other value show the fancy panel, so an unknown tab number falls back to the
     * first tab instead of hiding both.
     */
    public void selectTab(int selectedTab) {
        switch (selectedTab) {
            case 1:
                fancyPanel.setVisibility(View.VISIBLE);
                decorativePanel.setVisibility(View.GONE);
                break;
            case 2:
                decorativePanel.setVisibility(View.VISIBLE);
                fancyPanel.setVisibility(View.GONE);
                break;
            default:
                fancyPanel.setVisibility(View.VISIBLE);
                decorativePanel.setVisibility(View.GONE);
                break;
        }
    }

    public class FontTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, including deleting down to an empty field; in that case an
            // empty string goes to the adapter rather than the initial "font style" text.
            previewText = s.toString();
            fontAdapter.setTextAndMode(previewText, selectedStyle);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
