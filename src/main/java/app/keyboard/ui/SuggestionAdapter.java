/*
 * Filterable adapter over allItems that shows only the items starting with the typed prefix,
 * ignoring case. performFiltering builds a new list and records the prefix in
 * AppSettings.currentWord. publishResults swaps the list in, falls back from the suggestion list
 * to SimpleIME's template layout when nothing matches, and notifies observers. getCount, getItem
 * and getView all read filteredItems, so every position refers to the filtered list.
 */
package app.keyboard.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import app.gallery.ThemeClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class SuggestionAdapter extends BaseAdapter implements Filterable {
    public ArrayList<String> allItems;
    public LayoutInflater inflater;
    public ArrayList<String> filteredItems;
    /**
     * Created once per adapter, and the only instance, because SuggestionFilter's constructor is
     * private.
     */
    public SuggestionFilter filter = new SuggestionFilter();

    public SuggestionAdapter(Context context, ArrayList<String> items) {
        this.allItems = items;
        // Until the first filter result is published, both fields point to the caller's list
        // object, so changes to that list show directly.
        this.filteredItems = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    @Override
    public Object getItem(int i) {
        return this.filteredItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        SuggestionViewHolder suggestionViewHolder;
        if (view == null) {
            suggestionViewHolder = new SuggestionViewHolder();
            view = this.inflater.inflate(R.layout.template_item, null);
            suggestionViewHolder.label = view.findViewById(R.id.textView1);
            suggestionViewHolder.container = view.findViewById(R.id.llItem);
            view.setTag(suggestionViewHolder);
        } else {
            suggestionViewHolder = (SuggestionViewHolder) view.getTag();
        }
        // The index is into filteredItems, not allItems.
        suggestionViewHolder.label.setText(this.filteredItems.get(i));
        // Even rows get the drawable and odd rows get white. This is set on
        // every bind because views are recycled.
        if (i % 2 == 0) {
            suggestionViewHolder.container.setBackgroundResource(R.drawable.custom_key4);
        } else {
            suggestionViewHolder.container.setBackgroundColor(Color.WHITE);
        }
        // The position passed is the one in the current filtered list, and a new listener replaces
        // the old one on each bind.
        suggestionViewHolder.label.setOnClickListener(new ThemeClickListener(this, i));
        return view;
    }

    public class SuggestionFilter extends Filter {

        private SuggestionFilter() {
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast is unchecked. performFiltering always stores an ArrayList<String>.
            SuggestionAdapter.this.filteredItems = (ArrayList) filterResults.values;

            // with no matches, switch back from the suggestion list to the template layout
            if (SuggestionAdapter.this.filteredItems.isEmpty()) {
                // Needs SimpleIME.instance to be set. The layouts switch only when
                // suggestionAdapter exists, the keyboard is visible and the template is hidden.
                SimpleIME ime = SimpleIME.instance;
                if (ime.suggestionAdapter != null
                        && SimpleIME.keyboardContainer.getVisibility() == View.VISIBLE
                        && ime.templateLayout.getVisibility() == View.GONE) {
                    ime.templateLayout.setVisibility(View.VISIBLE);
                    ime.suggestionList.setVisibility(View.GONE);
                }
            }
            SuggestionAdapter.this.notifyDataSetChanged();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Example: " He" becomes "he" and matches "Hello" and "help" but not "Shell". Only one
            // leading space is removed, so "  he" keeps a space and matches only items that also
            // start with one.
            String prefix = constraint.toString().toLowerCase(Locale.US);
            if (prefix.startsWith(" ")) {
                prefix = prefix.substring(1);
            }
            // Under Filter's contract this method runs on a worker thread, so this static is
            // written off the main thread.
            AppSettings.currentWord = prefix;

            FilterResults filterResults = new FilterResults();
            // Sized to allItems so that adding matches never needs to grow the list.
            ArrayList<String> filteredList = new ArrayList(SuggestionAdapter.this.allItems.size());
            for (int i = 0; i < SuggestionAdapter.this.allItems.size(); i++) {
                String item = SuggestionAdapter.this.allItems.get(i);
                if (item.toLowerCase(Locale.US).startsWith(prefix)) {
                    filteredList.add(item);
                }
            }
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }
    }

    public static class SuggestionViewHolder {
        public LinearLayout container;
        public TextView label;
    }
}
