// Stand-in for the Google Mobile Ads AdLoader settings (obfuscated): the ad listener, if any.
package j7;

public class wl {
    public pi adListener;
}
