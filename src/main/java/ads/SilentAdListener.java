/*
 * Ad listener that ignores load failures and does not keep the owner it is given.
 */
package ads;

import adcallbacks.AdListenerBase;
import adcallbacks.LoadError;

public class SilentAdListener extends AdListenerBase {
    @Override
    public void onAdFailedToLoad(LoadError adError) {
    }
    public SilentAdListener(AdManager owner) {}
}
