// Stand-in for the Google Mobile Ads full-screen content callback under the code's renamed methods.
package adcallbacks;

public abstract class AdCallbackBase extends w5.j_2 {
    public abstract void onAdLoaded();

    public abstract void onAdClosed();

    public abstract void onAdFailed(AdError adError);

    // Dismissal runs onAdLoaded: the callers load the next ad and fire the close callback there.
    @Override
    public void a() {
        onAdLoaded();
    }

    @Override
    public void b(w5.a_2 error) {
        onAdFailed(new AdError());
    }

    // Showing runs onAdClosed: the callers drop the shown ad there.
    @Override
    public void c() {
        onAdClosed();
    }
}
