/*
 * Runs the host's start-up steps in order: the view from onCreateInputView is installed with
 * setInputView, input starts on a connection that the editor opens, and onStartInputView comes
 * last with restarting false, as for a newly focused field.
 */
package support;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The keyboard as its host runs it: the service created, its input view set and input started on
 * an editor, whose text shows what the keyboard committed.
 */
public final class KeyboardHost {
    public final SimpleIME ime;
    public final EditText editor;
    public final EditorInfo info = new EditorInfo();

    public KeyboardHost() {
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        editor = new EditText(RuntimeEnvironment.getApplication());
        // The same info goes to the editor's connection and to the keyboard, so both see a
        // multi-line text field.
        info.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
    }
}
