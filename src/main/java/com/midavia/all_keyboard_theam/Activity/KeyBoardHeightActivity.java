/*
 * Lets the user pick the keyboard height with a 0–100 seek bar and shows a preview image of the
 * saved theme at that height. The base height is a third of the screen height. When the user
 * releases the bar, its progress is bucketed into five levels, each mapping to the base height
 * plus or minus a fixed dp offset. The result is written to the static AppSettings fields and to
 * default shared preferences under "keyboardHeight" and "progressDefault", and the preview is
 * resized to match.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.midavia.all_keyboard_theam.R;

import app.bridge.BaseActivity;

import app.callbacks.ActionClickListener;
import app.callbacks.ButtonClickListener;

import app.keyboard.ui.AppSettings;

public class KeyBoardHeightActivity extends BaseActivity {

    /**
     * Fallback for a missing "theme_no" preference, so with no saved theme the first preview image
     * is used.
     */
    public static final int UNSET = 0;

    public SeekBar heightSeekBar;
    public ImageView previewImage;
    public RelativeLayout resetButton;

    public int baseHeight = 0;

    public SharedPreferences prefs;
    /**
     * Created once in onCreate and reused for every save made from the seek bar.
     */
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_board_height);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        heightSeekBar = findViewById(R.id.seekBarHeight);
        previewImage = findViewById(R.id.ivLiveKeyboard);
        resetButton = findViewById(R.id.rlResetKeyboard);

        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Reference height for all levels; for example, a display 1920 pixels tall gives 640.
        baseHeight = metrics.heightPixels / 3;

        // Set preview image based on saved theme
        int themeIndex = prefs.getInt("theme_no", UNSET);
        // Theme numbers 0 to 10 pick kbd01 to kbd11; any other number leaves the image's
        // background unchanged.
        switch (themeIndex) {
            case 0: previewImage.setBackgroundResource(R.drawable.kbd01); break;
            case 1: previewImage.setBackgroundResource(R.drawable.kbd02); break;
            case 2: previewImage.setBackgroundResource(R.drawable.kbd03); break;
            case 3: previewImage.setBackgroundResource(R.drawable.kbd04); break;
            case 4: previewImage.setBackgroundResource(R.drawable.kbd05); break;
            case 5: previewImage.setBackgroundResource(R.drawable.kbd06); break;
            case 6: previewImage.setBackgroundResource(R.drawable.kbd07); break;
            case 7: previewImage.setBackgroundResource(R.drawable.kbd08); break;
            case 8: previewImage.setBackgroundResource(R.drawable.kbd09); break;
            case 9: previewImage.setBackgroundResource(R.drawable.kbd10); break;
            case 10: previewImage.setBackgroundResource(R.drawable.kbd11); break;
            default: break;
        }

        heightSeekBar.setMax(100);
        // A value of -1 means no height has been chosen yet, so the base height is adopted. The
        // bar is set to 25, which falls in level 1, the level that also yields exactly the base
        // height, so the bar and the preview agree.
        if (AppSettings.keyboardHeight == -1) {
            AppSettings.keyboardHeight = baseHeight;
            heightSeekBar.setProgress(25);
        } else {
            // Otherwise the bar restores the last progress kept in AppSettings, and the preview
            // uses the height already stored there.
            heightSeekBar.setProgress(AppSettings.progressDefault);
        }

        previewImage.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, AppSettings.keyboardHeight));

        resetButton.setOnClickListener(new ButtonClickListener(this));
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Height is recomputed only when the finger leaves the bar, so dragging does not
            // resize the preview until release.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int level = 0;

                // Buckets: 0–20 is level 0, 21–40 level 1, 41–60 level 2, 61–80 level 3 and 81–100
                // level 4; the bar's max of 100 keeps progress inside these ranges. For example,
                // progress 55 gives level 2, so the height becomes the base plus 60 dp converted
                // to pixels.
                if (progress > 20) {
                    if (progress <= 40) {
                        level = 1;
                    } else if (progress <= 60) {
                        level = 2;
                    } else if (progress <= 80) {
                        level = 3;
                    } else if (progress <= 100) {
                        level = 4;
                    }
                }

                switch (level) {
                    case 0:
                        // Level 0 is the only level below the base, shrinking it by 20 dp.
                        AppSettings.keyboardHeight = baseHeight - AppSettings.dpToPx(
                                KeyBoardHeightActivity.this.getApplicationContext(),
                                20.0F);
                        break;
                    case 1:
                        AppSettings.keyboardHeight = baseHeight;
                        break;
                    case 2:
                        AppSettings.keyboardHeight = baseHeight + AppSettings.dpToPx(
                                KeyBoardHeightActivity.this.getApplicationContext(),
                                60.0F);
                        break;
                    case 3:
                        AppSettings.keyboardHeight = baseHeight + AppSettings.dpToPx(
                                KeyBoardHeightActivity.this.getApplicationContext(),
                                110.0F);
                        break;
                    case 4:
                        AppSettings.keyboardHeight = baseHeight + AppSettings.dpToPx(
                                KeyBoardHeightActivity.this.getApplicationContext(),
                                160.0F);
                        break;
                }

                AppSettings.progressDefault = progress;
                prefsEditor.putInt("keyboardHeight", AppSettings.keyboardHeight);
                prefsEditor.putInt("progressDefault", progress);
                // apply writes both values in the background; the static AppSettings fields are
                // already updated for readers in this process.
                prefsEditor.apply();

                previewImage.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, AppSettings.keyboardHeight));
            }
        });

        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this));
    }
}
