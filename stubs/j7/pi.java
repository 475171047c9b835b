// Stand-in for the Google Mobile Ads AdListener wrapper (obfuscated name).
package j7;

import adcallbacks.AdListenerBase;

public class pi {
    public final AdListenerBase listener;

    public pi(AdListenerBase listener) {
        this.listener = listener;
    }
}
