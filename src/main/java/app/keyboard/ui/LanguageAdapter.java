/*
 * Lists language entries whose strings carry a file-style extension and shows each without it. The
 * row background marks the entry whose position equals AppSettings.selectedLanguageIndex. Each
 * label gets a ThemeClickListener built from this adapter and the position, and views are recycled
 * through a LanguageViewHolder tag.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.R;

import app.gallery.ThemeClickListener;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    public SharedPreferences.Editor editor;
    public LayoutInflater inflater;
    public ArrayList<String> languages;

    public LanguageAdapter(Context context, ArrayList<String> languages) {
        this.languages = languages;
        this.editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.languages.size();
    }

    @Override
    public Object getItem(int i) {
        return this.languages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.keypad_lang_item, null);
            LanguageViewHolder languageViewHolder = new LanguageViewHolder();
            languageViewHolder.label = view.findViewById(R.id.tvLangForKeypadLangItem);
            view.setTag(languageViewHolder);
        }
        ((LanguageViewHolder) view.getTag()).label.setText(this.languages.get(i).substring(0, this.languages.get(i).lastIndexOf(".")));
        // Set on every bind because views are recycled. A change to selectedLanguageIndex shows
        // only on rows that are bound again.
        view.setBackgroundResource(AppSettings.selectedLanguageIndex == i ? R.drawable.patti_bg_selected : R.drawable.patti_bg_unselected);
        ((LanguageViewHolder) view.getTag()).label.setOnClickListener(new ThemeClickListener(this, i));
        return view;
    }

    public static class LanguageViewHolder {
        public TextView label;
    }
}
