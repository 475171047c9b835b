/*
 * Shows wallpapers from a list of paths in a RecyclerView, with a native ad row before every tenth
 * path. The list stays empty until setPaths builds `items` and calls notifyDataSetChanged. After
 * that, the adapter methods read each row's type from `items`: types 2 and 3 use
 * layout_wallpaper_item, and other types are treated as ads. A tap on a path row hands the path to
 * RingtoneClickListener.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.callbacks.ThemeApplyListener;
import app.keyboard.ui.AdViewHolder;
import app.keyboard.ui.SingleViewType;
import app.keyboard.ui.ViewTypeProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midavia.all_keyboard_theam.R;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ViewTypeProvider> items = new ArrayList<>();
    public LayoutInflater inflater;
    public List<String> paths;
    public Context context;

    /**
     * The int argument is not used. `items` stays empty and getItemCount returns 0 until setPaths
     * runs.
     */
    public WallpaperAdapter(Context context, int i) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list on every call. Path i ends up at row i + i / 10: path 10 sits at row
     * 11, after the ad at row 10, and path 20 sits at row 22.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        items = new ArrayList<>();
        for (int i = 0;i<paths.size();i++) {
            WallpaperItem item = null;
            // a native ad slot before every 10th wallpaper
            if (i>0 && i % 10 == 0) {
                items.add(new SingleViewType());
                item = new WallpaperItem();
            } else item = new WallpaperItem();
            item.path = paths.get(i);
            // Every entry gets type 3, so binding takes the path branch; resId is left at 0.
            item.viewType = 3;
            items.add(item);

        }
        notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class, so each entry also holds a reference to its adapter.
     */
    public class WallpaperItem extends ViewTypeProvider {
        public int resId;
        public String path;
        public int viewType;

        @Override
        public int getViewType() {
            return viewType;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Types 2 and 3 share one layout. Any type other than 1, 2 or 3 gets a null holder.
        if (viewType == 2 || viewType == 3) {
            WallpaperHolder wallpaperHolder;
            View view = inflater.inflate(R.layout.layout_wallpaper_item, parent, false);
            wallpaperHolder = new WallpaperHolder(view);
            holder = wallpaperHolder;
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_native_ads, parent, false);
            holder = new AdViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int viewType = items.get(position).getViewType();
        // Type 2 loads a resource id, but setPaths never creates type 2 entries.
        if (viewType == 2) {
            WallpaperHolder wholder = (WallpaperHolder) holder;
            int resId = ((WallpaperItem)items.get(position)).resId;
            Glide.with(wholder.itemView)
                    .load(resId)
                    .into(wholder.ivWallpaper);
            wholder.llLayout.setOnClickListener(new ThemeApplyListener(this, resId, wholder));
        } else if (viewType == 3) {
            WallpaperHolder wholder = (WallpaperHolder) holder;
            String path = ((WallpaperItem)items.get(position)).path;
            Glide.with(wholder.itemView)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(wholder.ivWallpaper);
            // The listener gets the path string, not the row position.
            wholder.llLayout.setOnClickListener(new RingtoneClickListener(this, path));
        } else {
            AdViewHolder aholder = (AdViewHolder)holder;
            AdManager.getInstance(context).loadNative(aholder.adContainer, AdManager.native1Id, AdManager.mopubNativeId, AdManager.unsetSlot);
        }


    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    public static class WallpaperHolder extends RecyclerView.ViewHolder {

        public ImageView ivWallpaper;
        public ConstraintLayout llLayout;

        public WallpaperHolder(View view) {
            super(view);
            ivWallpaper = view.findViewById(R.id.ivWallpaper);
            llLayout = view.findViewById(R.id.container);
        }
    }

}
