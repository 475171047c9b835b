/*
 * Native ad listener that, when a load fails, hands the same container back to the owner so the
 * owner can try the next native platform.
 */
package ads;

import android.view.ViewGroup;

import adcallbacks.AdListenerBase;
import adcallbacks.LoadError;

public class ContainerFailListener extends AdListenerBase {
    public final AdManager owner;
    public final ViewGroup container;

    public ContainerFailListener(AdManager owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadError adError) {
        owner.loadNextNative(container);
    }
}
