// Stand-in for the Google Mobile Ads FullScreenContentCallback (obfuscated): a() dismissed, b() failed to show, c() showed.
package w5;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
