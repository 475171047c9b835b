/*
 * Fills the wallpaper screen from a successful list reply. Each reply replaces the activity's list
 * rather than adding to it, and the grid adapter is then given that list.
 */
package listeners;

import com.android.volley.Response;
import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success side of the wallpaper list request. The reply holds the image addresses as a
 * "wallpapers" array of strings; they fill the activity's list and the grid.
 */
public class WallpaperResponseListener implements Response.Listener<JSONObject> {
    public final Wallpaper4KActivity activity;

    public WallpaperResponseListener(Wallpaper4KActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray array = response.optJSONArray("wallpapers");
        activity.wallpapers.clear();
        // A missing "wallpapers" key, or one that is not an array, makes array null, so the loop
        // never runs and the grid is handed an empty list instead of keeping the old entries.
        for (int i = 0; array != null && i < array.length(); i++) {
            activity.wallpapers.add(array.optString(i));
        }
        activity.adapter.setPaths(activity.wallpapers);
    }
}
