/*
 * Builds a title-less dialog from dialog_font_preview and shows the given text;
 * requestWindowFeature has to run before setContentView. The share and close buttons both get an
 * ActionClickListener. For close, this is cast to Dialog, which steers Java's constructor overload
 * resolution to a Dialog parameter instead of the exact FontPreviewDialog type the share button
 * passes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.callbacks.ActionClickListener;
import com.midavia.all_keyboard_theam.R;

/**
 * Shows one styled text with a share button and a close button.
 */
public class FontPreviewDialog extends Dialog {
    public final Context context;
    public final String text;

    public FontPreviewDialog(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_font_preview);
        ((TextView) findViewById(R.id.dfp_tv_text)).setText(text);
        findViewById(R.id.dfp_iv_share).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.dfp_iv_close).setOnClickListener(new ActionClickListener((Dialog) this));
    }
}
