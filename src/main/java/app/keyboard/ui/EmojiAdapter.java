/*
 * Shows one image per string in items, using the string as the name of a drawable resource in the
 * app's package. Each item view gets its own touch listener that forwards events to onEmojiAction
 * with the item's position. On finger lift, that method commits the text at the same index of the
 * EmojiData page picked by category. Position i in items must therefore line up with position i in
 * that page's array.
 */
package app.keyboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
    public Context context;
    public int category;

    public EmojiAdapter(Context context, ArrayList<String> items, int category) {
        this.context = context;
        this.items = items;
        this.category = category;

        // Created once here and reused for every getView call.
        this.inflater = LayoutInflater.from(context);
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
        // The id is the position itself, so ids are not stable if items change.
        return i;
    }

    public static class EmojiTouchListener implements View.OnTouchListener {

        public EmojiAdapter adapter;
        public int position;

        public EmojiTouchListener(EmojiAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {

            adapter.onEmojiAction(position, motionEvent);
            // Returning true consumes the touch, which lets the view receive the rest of the
            // gesture, including the ACTION_UP that commits.
            return true;
        }
    }

    public ArrayList<String> items;
    /**
     * Holds only the image of the most recently built view. Each getView call overwrites it.
     */
    public ImageView itemImage;
    public final LayoutInflater inflater;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view argument is ignored, so each
        // position gets a fresh listener.
        View itemView = this.inflater.inflate(R.layout.emoji_item, null);
        itemImage = itemView.findViewById(R.id.ivItemForEmoji);
        ((RelativeLayout) itemView.findViewById(R.id.rlBgForEmoji)).setBackgroundColor(Color.TRANSPARENT);
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then leaves the image with no background.
        itemImage.setBackgroundResource(this.context.getResources().getIdentifier(this.items.get(position), "drawable", this.context.getPackageName()));
        itemView.setOnTouchListener(new EmojiTouchListener(EmojiAdapter.this, position));

        return itemView;
    }

    private void onEmojiAction(int position, MotionEvent motionEvent) {
        // Text is committed only when the finger lifts. Categories
        // outside 0 to 4 commit nothing. Committing needs SimpleIME.instance with a current input
        // connection.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (this.category == 0) {
                // The position must be below the page array's length, otherwise an
                // ArrayIndexOutOfBoundsException is thrown here.
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.firstPage[position], 1);
            } else if (this.category == 1) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.secondPage[position], 1);
            } else if (this.category == 2) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.thirdPage[position], 1);
            } else if (this.category == 3) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.fourthPage[position], 1);
            } else if (this.category == 4) {
                SimpleIME.instance.getCurrentInputConnection().commitText(EmojiData.fifthPage[position], 1);

            }
        }
    }


}
