// Stand-in for the Google Mobile Ads AdLoader builder (obfuscated): keeps the last ad listener.
package j7;

public class xj {
    private final wl settings = new wl();

    // No native ad is ever delivered.
    public void Q4(zw nativeListener) {
    }

    public void L4(pi adListener) {
        settings.adListener = adListener;
    }

    public vl b() {
        return new vl(settings);
    }
}
