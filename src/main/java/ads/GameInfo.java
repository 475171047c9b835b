/*
 * Holds an immutable record of nine strings, each assigned once by a constructor whose parameter
 * order matches the field order. A parser must pass values in exactly that sequence; swapping two
 * adjacent URL arguments would still compile and attach the wrong image to each slot.
 */
package ads;

/**
 * One GAMES entry of the settings reply, in the reply's field order.
 */
public class GameInfo {
    public final String id;
    public final String name;
    public final String summary;
    public final String url;
    public final String logoUrl;
    public final String bannerImageUrl;
    public final String nativeImageUrl;
    public final String interstitialImageUrl;
    public final String ctaText;

    public GameInfo(String id, String name, String summary, String url, String logoUrl,
                    String bannerImageUrl, String nativeImageUrl, String interstitialImageUrl, String ctaText) {
        this.id = id;
        this.name = name;
        this.summary = summary;
        this.url = url;
        this.logoUrl = logoUrl;
        this.bannerImageUrl = bannerImageUrl;
        this.nativeImageUrl = nativeImageUrl;
        this.interstitialImageUrl = interstitialImageUrl;
        this.ctaText = ctaText;
    }
}
