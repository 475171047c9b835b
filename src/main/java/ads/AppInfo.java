/*
 * Holds one entry as an immutable record: every field is final and set once in the constructor,
 * whose parameters follow the field order. All values stay strings, status included, so any
 * parsing or comparison is up to the code that reads them.
 */
package ads;

/**
 * One MORE_APP entry of the settings reply, in the reply's field order.
 */
public class AppInfo {
    public final String appId;
    public final String appName;
    public final String packageName;
    public final String logoUrl;
    public final String status;
    public final String adsLogoUrl;
    public final String coverUrl;
    public final String description;

    public AppInfo(String appId, String appName, String packageName, String logoUrl, String status,
                   String adsLogoUrl, String coverUrl, String description) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.logoUrl = logoUrl;
        this.status = status;
        this.adsLogoUrl = adsLogoUrl;
        this.coverUrl = coverUrl;
        this.description = description;
    }
}
