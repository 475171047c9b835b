/*
 * Click handler for a ringtone row's main area and more button: whatever its action, a click makes
 * its stored position the adapter's only selected item, which expands that row's options.
 */
package app.gallery;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int action;
    public final RingtoneAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.adapter.selectItem(this.position);
                return;
            default:
                this.adapter.selectItem(this.position);
                return;
        }
    }

    public PositionClickListener(RingtoneAdapter ringtoneAdapter, int position, int action) {
        this.action = action;
        this.adapter = ringtoneAdapter;
        this.position = position;
    }
}
