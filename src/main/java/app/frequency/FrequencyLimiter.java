/*
 * Checks one caller key and a shared global key against a frequency store at the same timestamp,
 * and folds the two answers into a code from 1 to 4. The store comes through a provider built on
 * the given context, and each check asks that provider for it.
 */
package app.frequency;

import android.content.Context;

import components.ContextSupplier;
import components.LazyProvider;
import providers.Provider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Reports whether a key and the global key are within the limits kept in a frequency store.
 */
public class FrequencyLimiter implements RateLimitChecker {
    public static final int ZERO = 0;
    /**
     * Key under which the global limit is checked in the store.
     */
    static final String GLOBAL_FORGROUND = "fire-global";

    public Provider<FrequencyStore> frequencyStore;

    public FrequencyLimiter(
          Context context, Set<Dependency> perAppLimiterProviders) {

        // Wraps the context supplier in a LazyProvider, and each check reaches the store through
        // its get().
        Provider<FrequencyStore> storeProvider = new LazyProvider<>(
                new ContextSupplier(context)
        );

        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), BackgroundThreadFactory.INSTANCE);

        this.frequencyStore = storeProvider;
    }

    @Override
    public int checkRate(String appAlias) {
        // One timestamp serves both checks, so both judge the same moment.
        long nowMS = System.currentTimeMillis();
        boolean withinRateLimitForApp =
                frequencyStore.get().isWithinLimit(appAlias, nowMS);
        boolean withinRateLimitForSdk;
        FrequencyStore store1 = frequencyStore.get();
        // The global check runs while holding the store's monitor.
        synchronized (store1) {
            withinRateLimitForSdk = store1.isWithinLimit(GLOBAL_FORGROUND, nowMS);
        }

        // 4: both within limits, 3: only the global key, 2: only this key, 1: neither
        if (withinRateLimitForApp && withinRateLimitForSdk) {
            return 4;
        }
        if (withinRateLimitForSdk) {
            return 3;
        }
        if (withinRateLimitForApp) {
            return 2;
        }
        return 1;
    }

}
