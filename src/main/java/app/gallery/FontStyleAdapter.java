/*
 * Recycler adapter that shows the input text restyled once per row and rebinds all rows when
 * setTextAndMode replaces the text or mode. Mode 1 swaps each letter for its entry in a per-style
 * alphabet row, mode 2 puts the text into a template, and any other mode shows no rows. Every
 * row's text view gets an ActionClickListener built with this adapter.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.R;

import app.callbacks.ActionClickListener;
import app.keyboard.ui.FontData;

public class FontStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public String[][] fancyFonts;
    public String[] templateFonts;
    public String inputText, lastText;
    /**
     * 1 selects letter substitution and 2 selects templates; getItemCount returns 0 for anything
     * else.
     */
    public int mode;

    public FontStyleAdapter(Context context, int mode, String[][] fancyFonts, String[] templateFonts, String inputText) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.fancyFonts = fancyFonts;
        this.templateFonts = templateFonts;
        this.inputText = inputText;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTextAndMode(String text, int mode) {
        inputText = text;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mode == 1) {
            return fancyFonts.length;
        } else if (mode == 2) {
            return templateFonts.length;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_rv_fancy_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;

        if (mode == 1) {
            // The lowercased text is stored back into inputText, so it stays lowercased for later
            // binds.
            inputText = inputText.toLowerCase();
            char[] originalTextChar = inputText.toCharArray();
            // Rows are read from the static FontData.fancyFonts by position, and each row must
            // hold 26 entries because index 25 ('z') is read.
            String[] fontData = FontData.fancyFonts[position];
            StringBuilder fontStyledText = new StringBuilder();

            // Replace each character based on its index in the English alphabet
            for (char c : originalTextChar) {
                int index = c - 'a'; // Get index of character in 'a' to 'z' range
                // For "Hi 2", lowercased to "hi 2", 'h' and 'i' give indexes 7 and 8 and append
                // those entries, while ' ' and '2' give negative indexes and are copied unchanged.
                if (index >= 0 && index <= 25) {
                    fontStyledText.append(fontData[index]);
                } else {
                    // Append non-alphabetic characters as is
                    fontStyledText.append(c);
                }
            }


            // lastText is overwritten on every bind, so it holds the most recently bound row.
            lastText = fontStyledText.toString();
            fontViewHolder.text.setText(lastText);
        } else if (mode == 2) {
            // Every "abc" in the template is replaced, so template "[abc]" with input "hi" shows
            // "[hi]".
            lastText = FontData.templateFonts[position].replace("abc", inputText);
            fontViewHolder.text.setText(lastText);
        }

        fontViewHolder.text.setOnClickListener(new ActionClickListener(this));


    }


    public static class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);

        }
    }
}
