package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.keyboard.ui.AppSettings;
import app.keyboard.ui.EmojiData;

@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {
    private SimpleIME ime;
    private EditText editor;

    @Before
    public void setUp() {
        AppSettings.suggestionEnabled = false;
        AppSettings.capsEnabled = false;
        AppSettings.langCode = 0;
        AppSettings.layout = 0;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    /** Creates the service, its input view and starts input on an editor, as the host does. */
    private void startKeyboard() {
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
    }

    private void type(int... codes) {
        for (int code : codes) {
            ime.onKey(code, new int[]{code});
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysTypeIntoTheEditor() {
        startKeyboard();
        type('h', 'i', Keyboard.KEYCODE_SHIFT, 'a', 'b', Keyboard.KEYCODE_DELETE, ' ', Keyboard.KEYCODE_DONE);
        assertEquals("hiA \n", editor.getText().toString());
    }
}
