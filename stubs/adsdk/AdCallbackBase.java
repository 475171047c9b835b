// Stand-in for the Google Mobile Ads full-screen content callback under the code's renamed methods.
package adsdk;

public abstract class AdCallbackBase extends w5.j_2 {
    public abstract void onDismissed();

    public abstract void onShowFailed(ShowError adError);

    public abstract void onShown();

    @Override
    public void a() {
        onDismissed();
    }

    @Override
    public void b(w5.a_2 error) {
        onShowFailed(new ShowError());
    }

    @Override
    public void c() {
        onShown();
    }
}
