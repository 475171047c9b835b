/*
 * Lists hint strings, reusing recycled views through a HintViewHolder kept in each view's tag. A
 * text colour is chosen from the theme_no preference only when a view is first inflated, and
 * binding then sets layout, padding, text and a transparent background. Recycled views keep the
 * colour from their inflation, so a theme change reaches only newly inflated rows.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.EmojiTextViewGreen;

import java.util.ArrayList;

public class HintSuggestionAdapter extends BaseAdapter {
    public SharedPreferences prefs;
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> items;

    /**
     * Neither i nor screenWidth is stored.
     */
    public HintSuggestionAdapter(Context context, ArrayList<String> items, int i, int screenWidth) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The default SharedPreferences is read again for each newly inflated view, but never for
        // a recycled one.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = this.inflater.inflate(R.layout.hint_sugg_item, null);
            HintViewHolder hintViewHolder = new HintViewHolder();
            hintViewHolder.hintText = view.findViewById(R.id.hint_item);
            // Example: theme_no 9 gives #FF6600 and 12 gives #FFC887. An unstored value reads as
            // 0, giving #727272. A value with no case, such as 16 or a negative number, keeps the
            // layout's own colour.
            int themeNo = prefs.getInt("theme_no", 0);
            switch (themeNo) {
                case 0:
                    hintViewHolder.hintText.setTextColor(Color.parseColor("#727272"));
                    break;
                case 1:
                    hintViewHolder.hintText.setTextColor(Color.parseColor("#000000"));
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 14:
                case 15:
                    hintViewHolder.hintText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 3:
                    hintViewHolder.hintText.setTextColor(Color.parseColor("#010101"));
                    break;
                case 9:
                    hintViewHolder.hintText.setTextColor(Color.parseColor("#FF6600"));
                    break;
                case 12:
                case 13:
                    hintViewHolder.hintText.setTextColor(Color.parseColor("#FFC887"));
                    break;
                default:
                    break;
            }
            // setTextSize with a float alone uses scaled pixels, so this is 16sp and follows the
            // user's font scale.
            hintViewHolder.hintText.setTextSize(16.0f);
            view.setTag(hintViewHolder);
        }
        // Reached for new and recycled views alike. The tag always holds a holder, because every
        // inflation above sets one.
        HintViewHolder hintViewHolder = (HintViewHolder) view.getTag();
        // The layout params and the 18 px side padding are reapplied on every bind.
        hintViewHolder.hintText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hintViewHolder.hintText.setPadding(18, 0, 18, 0);
        // i must be a valid index into items, since getCount reports items.size().
        hintViewHolder.hintText.setText(this.items.get(i));
        // Reset on each bind so a recycled view never keeps a background set elsewhere.
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }

    public static class HintViewHolder {
        public EmojiTextViewGreen hintText;
    }
}
