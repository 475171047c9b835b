/*
 * Builds a RecyclerView list that mixes theme rows with native ad rows, shows each theme's name
 * and preview, and marks the saved theme. The constructor flattens `themes` into `items` once,
 * inserting a SingleViewType entry before every eighth theme. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all index `items`, with type 0 for theme rows and type 1 for the ad layout.
 * A tap on a theme row goes to ThemeClickListener, which reads `activity` to build its dialog.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.R;

import ads.AdManager;
import app.keyboard.ui.AdViewHolder;
import app.keyboard.ui.SingleViewType;
import app.keyboard.ui.ViewTypeProvider;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor never sets this. The owner must assign it before a theme row is tapped,
     * because ThemeClickListener casts it to ThemeStoreActivity and builds its dialog with it.
     */
    public ItemMarker activity;
    /**
     * Every position-based method indexes this list, not `themes`. Once there are more than eight
     * themes it is longer than `themes`, because of the inserted ad entries.
     */
    public List<ViewTypeProvider> items = new ArrayList<>();
    public Context context;
    public List<ThemeStoreActivity.ThemeItem> themes;
    public LayoutInflater inflater;

    public ThemeAdapter(Context context,List<ThemeStoreActivity.ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
        items = new ArrayList<>();
        for (int i = 0;i<this.themes.size();i++){
            ThemeItem themeItem = null;
            // a native ad slot before every 8th theme
            if (i>0 && i%8 == 0) {
                // The ad entry is added before the theme, so the theme follows it. With 17 themes,
                // themes 0–7 fill rows 0–7, an ad fills row 8, themes 8–15 fill rows 9–16, an ad
                // fills row 17 and theme 16 fills row 18.
                items.add(new SingleViewType());
                themeItem = new ThemeItem();
            } else {
                themeItem = new ThemeItem();
            }
            themeItem.theme = this.themes.get(i);
            items.add(themeItem);
        }
        inflater = LayoutInflater.from(context);
    }

    public static class ThemeItem extends ViewTypeProvider {

        public ThemeStoreActivity.ThemeItem theme;

        @Override
        public int getViewType() {
            // Type 0 is the theme-row type that both onCreateViewHolder and onBindViewHolder
            // branch on.
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 are handled; for any other type the method returns null.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == 0){
            view  = inflater.inflate(R.layout.adapter_theme, parent, false);
            holder = new ThemeHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.layout_native_ads, parent, false);
            holder = new AdViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int viewType = items.get(position).getViewType();
        if (viewType == 0){
            ThemeHolder tHolder = (ThemeHolder) holder;
            // The cast relies on type 0 being reported by the ThemeItem entries.
            ThemeStoreActivity.ThemeItem theme = ((ThemeItem)items.get(position)).theme;
            tHolder.tvThemeName.setText(theme.themeName);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // "theme_no" holds the theme's index (ad rows not counted), so the row position is
            // converted to a theme index before comparing; it defaults to theme 0.
            int selected = preferences.getInt("theme_no", 0);
            // Worked example: row 18 gives 18 - 18 / 9 = 16, which is theme 16, with two ad rows
            // above it. Dividing by 9 matches one ad per eight themes, which makes blocks of nine
            // rows.
            if (position - position / 9 == selected){
                tHolder.ivSelectedTheme.setVisibility(View.VISIBLE);
            } else {
                tHolder.ivSelectedTheme.setVisibility(View.GONE);
            }
            // into() replaces any earlier request on the same ImageView, so a recycled holder
            // shows this theme and not a late image from its previous row.
            Glide.with(tHolder.itemView).load(theme.themePath).into(tHolder.ivTheme);
            // The listener gets the raw row position, which counts ad rows, not the theme index
            // computed above.
            tHolder.llLayout.setOnClickListener(new ThemeClickListener(this, position));
        } else if (viewType == 1) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // A native ad is requested on every bind of an ad row, including when a recycled
            // holder is bound again.
            AdManager.getInstance(context).loadNative(adViewHolder.adContainer, AdManager.native1Id,
                    AdManager.mopubNativeId, AdManager.unsetSlot);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ThemeHolder extends RecyclerView.ViewHolder {

        public ImageView ivTheme, ivSelectedTheme;
        public TextView tvThemeName;
        public LottieAnimationView ivPremium;
        public LinearLayoutCompat llLayout;
        public ThemeHolder(View itemView) {
            super(itemView);
            ivTheme = itemView.findViewById(R.id.ivTheme);
            ivSelectedTheme = itemView.findViewById(R.id.ivSelectedTheme);
            tvThemeName = itemView.findViewById(R.id.tvThemeName);
            ivPremium = itemView.findViewById(R.id.ivPremium);
            llLayout = itemView.findViewById(R.id.themeContainer);
            // The premium badge is hidden once, when the holder is created, and binding never
            // shows it.
            ivPremium.setVisibility(View.GONE);
        }


    }

    /**
     * Empty marker type that gives the `activity` field its type.
     */
    public static interface ItemMarker {
    }

}
