// Stand-in for a library internal (compile-only): influence set.
package app.influence;

import app.influencedata.InfluenceIds;

public class InfluenceSet {
    public InfluenceIds primary;
    public InfluenceIds secondary;

    public InfluenceSet(InfluenceIds primary, InfluenceIds secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
