// Stand-in for a library internal (compile-only): influence kind.
package app.influencetypes;

public enum InfluenceKind {
    PRIMARY,
    SECONDARY
}
