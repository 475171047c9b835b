/*
 * A text view that only passes its context and attributes to AppCompatTextView, adding nothing.
 */
package com.midavia.all_keyboard_theam.Util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextViewGreen extends AppCompatTextView {
    public EmojiTextViewGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
