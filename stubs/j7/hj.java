// Stand-in for the Google Mobile Ads client registry (obfuscated): f is the shared instance, b its client factory.
package j7;

public class hj {
    public static hj f = new hj();
    public fj b = new fj();
}
