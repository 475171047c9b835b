// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (obfuscated): a() failed, b() loaded.
package e6;

public abstract class b_2 {
    public abstract void a(w5.k_2 loadAdError);

    public abstract void b(Object ad);
}
