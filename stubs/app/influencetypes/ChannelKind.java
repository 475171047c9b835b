// Stand-in for a library internal (compile-only): influence channel.
package app.influencetypes;

public enum ChannelKind {
    IAM,
    NOTIFICATION
}
