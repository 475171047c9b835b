// Stand-in for the Google Mobile Ads native ad listener wrapper (obfuscated name).
package j7;

public class zw {
    public zw(Object listener) {
    }
}
