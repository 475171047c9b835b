// Stand-in for a library internal (compile-only): influence entry.
package app.influence;

import app.influencetypes.ChannelKind;

public class InfluenceEntry {
    public InfluenceEntry(String id, ChannelKind channel) {
    }
}
