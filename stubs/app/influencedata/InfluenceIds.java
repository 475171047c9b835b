// Stand-in for a library internal (compile-only): influence ids.
package app.influencedata;

import org.json.JSONArray;

public class InfluenceIds {
    public JSONArray inAppMessageIds;
    public JSONArray notificationIds;
}
