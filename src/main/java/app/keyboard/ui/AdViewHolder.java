/*
 * RecyclerView holder that looks up the adsNative LinearLayout once, at construction, so binding
 * code can fill it without searching.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
	public LinearLayout adContainer;

	public AdViewHolder(View view) {
		super(view);
		this.adContainer = view.findViewById(R.id.adsNative);
	}
}
