// Stand-in for the Google Mobile Ads request (obfuscated name).
package j7;

public class ol {
    public ol(nl builder) {
    }
}
