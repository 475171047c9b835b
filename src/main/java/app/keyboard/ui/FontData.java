/*
 * Holds three tables for the fancy font screen: twenty a-to-z letter rows, and twenty decorative
 * templates with a display name for each. The static block fills rows 0 to 18 by code-point
 * arithmetic. It then patches the letters whose computed code points are reserved, and finally
 * sets row 19 from a literal list. templateFonts and fontNames must keep the same length and
 * order, because one index picks both.
 */
package app.keyboard.ui;

/**
 * Text for the fancy font screen. Each fancyFonts row holds the letters a to z of one Unicode
 * letter style; each templateFonts entry has "abc" where the typed text goes, and fontNames
 * names the template at the same index.
 */
public class FontData {

    /**
     * Sized 20 while the loop fills only starts.length (19) rows; row 19 is assigned at the end of
     * the static block, and a row that nothing assigns stays null.
     */
    public static String[][] fancyFonts = new String[20][];

    public static String[] templateFonts = {
            "\u2605\u5F61 abc \u5F61\u2605",
            "\uA9C1 abc \uA9C2",
            "\u2022\u00B0\u00AF`\u2022\u2022 abc \u2022\u2022\u00B4\u00AF\u00B0\u2022",
            "\u2584\uFE3B\u30C7 abc \u2550\u2550\u2501\u4E00",
            "\u3010 abc \u3011",
            "\u300E abc \u300F",
            "\u273F abc \u273F",
            "\u265B abc \u265B",
            "\u2764 abc \u2764",
            "\u2591\u2592\u2593 abc \u2593\u2592\u2591",
            "\u2022\u00B4\u00AF`\u2022. abc .\u2022\u00B4\u00AF`\u2022",
            "\u2727\uFF65\uFF9F: *\u2727\uFF65\uFF9F:* abc *:\uFF65\uFF9F\u2727*:\uFF65\uFF9F\u2727",
            "\u25E6\u2022\u25CF\u25C9\u273F abc \u273F\u25C9\u25CF\u2022\u25E6",
            "\u26A1 abc \u26A1",
            "\u2581 \u2582 \u2584 \u2585 \u2586 \u2587 \u2588 abc \u2588 \u2587 \u2586 \u2585 \u2584 \u2582 \u2581",
            "\uFE3B\u2566\u2564\u2500 abc \u2500\u2564\u2566\uFE3B",
            "\u0131ll\u0131ll\u0131 abc \u0131ll\u0131ll\u0131",
            "\u00BB\u00BB\u2014\u2014\u235F abc \u235F\u2014\u2014\u00AB\u00AB",
            "\u22C6\u22C5\u2606\u22C5\u22C6 abc \u22C6\u22C5\u2606\u22C5\u22C6",
            "(\u3063\u25D4\u25E1\u25D4)\u3063 \u2665 abc \u2665"
    };

    public static String[] fontNames = {
            "Star Wings",
            "Royal",
            "Dotted Wave",
            "Sniper",
            "Black Brackets",
            "Corner Brackets",
            "Blossom",
            "Crown",
            "Hearts",
            "Shade",
            "Ripple",
            "Magic Dust",
            "Bubbles",
            "Thunder",
            "Equalizer",
            "Rifle",
            "Sound Bars",
            "Arrow Star",
            "Twinkle",
            "Hug"
    };

    static {
        // First code point of a in each style: bold, italic, bold italic, script, bold script,
        // fraktur, bold fraktur, double-struck, sans, sans bold, sans italic, sans bold italic,
        // monospace, circled, negative circled, squared, negative squared, parenthesized, fullwidth.
        int[] starts = {0x1D41A, 0x1D44E, 0x1D482, 0x1D4B6, 0x1D4EA, 0x1D51E, 0x1D586, 0x1D552, 0x1D5BA, 0x1D5EE, 0x1D622, 0x1D656, 0x1D68A, 0x24D0, 0x1F150, 0x1F130, 0x1F170, 0x249C, 0xFF41};
        // Row f takes 26 consecutive code points from starts[f], one per letter a to z.
        for (int f = 0; f < starts.length; f++) {
            fancyFonts[f] = new String[26];
            for (int i = 0; i < 26; i++) {
                // Character.toChars returns two chars above 0xFFFF: row 0, letter c is 0x1D41A + 2
                // = 0x1D41C, stored as a surrogate pair, while circled and fullwidth letters are
                // one char each.
                fancyFonts[f][i] = new String(Character.toChars(starts[f] + i));
            }
        }
        // Reserved holes in the math alphanumerics block; these letters are in Letterlike Symbols.
        fancyFonts[1][7] = "\u210E";
        // These overwrites must stay after the loop, which writes these same cells first; in row
        // 3, indices 4, 6 and 14 are e, g and o.
        fancyFonts[3][4] = "\u212F";
        fancyFonts[3][6] = "\u210A";
        fancyFonts[3][14] = "\u2134";
        // small caps
        fancyFonts[19] = new String[]{"\u1D00", "\u0299", "\u1D04", "\u1D05", "\u1D07", "\uA730", "\u0262", "\u029C", "\u026A", "\u1D0A", "\u1D0B", "\u029F", "\u1D0D", "\u0274", "\u1D0F", "\u1D18", "\u01EB", "\u0280", "\uA731", "\u1D1B", "\u1D1C", "\u1D20", "\u1D21", "x", "\u028F", "\u1D22"};
    }
}
