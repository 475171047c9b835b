package app.keyboard.ui;

/**
 * Emoji text committed by EmojiAdapter, one array per category (0 to 4). Entry i of a page is
 * the emoji for cell i of that category.
 */
public class EmojiData {

    // smileys
    public static String[] firstPage = {
            "\uD83D\uDE00", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE01", "\uD83D\uDE06", "\uD83D\uDE05", "\uD83D\uDE02", "\uD83E\uDD23",
            "\uD83D\uDE0A", "\uD83D\uDE07", "\uD83D\uDE42", "\uD83D\uDE43", "\uD83D\uDE09", "\uD83D\uDE0C", "\uD83D\uDE0D", "\uD83E\uDD70",
            "\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE19", "\uD83D\uDE1A", "\uD83D\uDE0B", "\uD83D\uDE1B", "\uD83D\uDE1D", "\uD83D\uDE1C",
            "\uD83E\uDD2A", "\uD83E\uDD28", "\uD83E\uDDD0", "\uD83E\uDD13", "\uD83D\uDE0E", "\uD83E\uDD29", "\uD83E\uDD73", "\uD83D\uDE0F",
            "\uD83D\uDE12", "\uD83D\uDE1E", "\uD83D\uDE14", "\uD83D\uDE1F", "\uD83D\uDE15", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21"
    };

    // people and hands
    public static String[] secondPage = {
            "\uD83D\uDC4B", "\uD83E\uDD1A", "\uD83D\uDD90\uFE0F", "\u270B", "\uD83D\uDD96", "\uD83D\uDC4C", "\uD83E\uDD0F", "\u270C\uFE0F",
            "\uD83E\uDD1E", "\uD83E\uDD1F", "\uD83E\uDD18", "\uD83E\uDD19", "\uD83D\uDC48", "\uD83D\uDC49", "\uD83D\uDC46", "\uD83D\uDC47",
            "\u261D\uFE0F", "\uD83D\uDC4D", "\uD83D\uDC4E", "\u270A", "\uD83D\uDC4A", "\uD83E\uDD1B", "\uD83E\uDD1C", "\uD83D\uDC4F",
            "\uD83D\uDE4C", "\uD83D\uDC50", "\uD83E\uDD32", "\uD83E\uDD1D", "\uD83D\uDE4F", "\u270D\uFE0F", "\uD83D\uDC85", "\uD83E\uDD33",
            "\uD83D\uDCAA", "\uD83D\uDC76", "\uD83D\uDC66", "\uD83D\uDC67", "\uD83D\uDC68", "\uD83D\uDC69", "\uD83D\uDC74", "\uD83D\uDC75"
    };

    // animals and nature
    public static String[] thirdPage = {
            "\uD83D\uDC36", "\uD83D\uDC31", "\uD83D\uDC2D", "\uD83D\uDC39", "\uD83D\uDC30", "\uD83E\uDD8A", "\uD83D\uDC3B", "\uD83D\uDC3C",
            "\uD83D\uDC28", "\uD83D\uDC2F", "\uD83E\uDD81", "\uD83D\uDC2E", "\uD83D\uDC37", "\uD83D\uDC38", "\uD83D\uDC35", "\uD83D\uDC14",
            "\uD83D\uDC27", "\uD83D\uDC26", "\uD83D\uDC24", "\uD83E\uDD86", "\uD83E\uDD85", "\uD83E\uDD89", "\uD83D\uDC3A", "\uD83D\uDC34",
            "\uD83E\uDD84", "\uD83D\uDC1D", "\uD83E\uDD8B", "\uD83D\uDC0C", "\uD83D\uDC1E", "\uD83D\uDC22", "\uD83D\uDC0D", "\uD83D\uDC19",
            "\uD83D\uDC2C", "\uD83D\uDC33", "\uD83C\uDF35", "\uD83C\uDF32", "\uD83C\uDF38", "\uD83C\uDF3B", "\uD83C\uDF39", "\uD83C\uDF40"
    };

    // food and drink
    public static String[] fourthPage = {
            "\uD83C\uDF4F", "\uD83C\uDF4E", "\uD83C\uDF50", "\uD83C\uDF4A", "\uD83C\uDF4B", "\uD83C\uDF4C", "\uD83C\uDF49", "\uD83C\uDF47",
            "\uD83C\uDF53", "\uD83C\uDF52", "\uD83C\uDF51", "\uD83E\uDD6D", "\uD83C\uDF4D", "\uD83E\uDD65", "\uD83E\uDD5D", "\uD83C\uDF45",
            "\uD83C\uDF46", "\uD83E\uDD51", "\uD83E\uDD66", "\uD83E\uDD55", "\uD83C\uDF3D", "\uD83E\uDD50", "\uD83C\uDF5E", "\uD83E\uDDC0",
            "\uD83E\uDD5A", "\uD83C\uDF73", "\uD83E\uDD5E", "\uD83E\uDD53", "\uD83C\uDF57", "\uD83C\uDF54", "\uD83C\uDF5F", "\uD83C\uDF55",
            "\uD83C\uDF2D", "\uD83C\uDF2E", "\uD83C\uDF63", "\uD83C\uDF66", "\uD83C\uDF69", "\uD83C\uDF6A", "\uD83C\uDF82", "\u2615"
    };

    // objects and symbols
    public static String[] fifthPage = {
            "\u231A", "\uD83D\uDCF1", "\uD83D\uDCBB", "\u2328\uFE0F", "\uD83D\uDDA5\uFE0F", "\uD83D\uDCF7", "\uD83C\uDFA5", "\uD83D\uDCFA",
            "\uD83D\uDCFB", "\u23F0", "\uD83D\uDCA1", "\uD83D\uDD26", "\uD83D\uDCB0", "\uD83D\uDC8E", "\uD83D\uDD27", "\uD83D\uDD28",
            "\uD83D\uDD11", "\uD83C\uDF81", "\uD83C\uDF88", "\uD83C\uDF89", "\uD83D\uDCE6", "\u2709\uFE0F", "\uD83D\uDCDA", "\u270F\uFE0F",
            "\uD83D\uDCCC", "\u2702\uFE0F", "\uD83D\uDD12", "\u2764\uFE0F", "\uD83D\uDC94", "\uD83D\uDCAF", "\u2705", "\u274C",
            "\u2B50", "\uD83D\uDD25", "\u26BD", "\uD83C\uDFC0", "\uD83C\uDFB5", "\uD83D\uDE97", "\u2708\uFE0F", "\uD83C\uDFE0"
    };
}
