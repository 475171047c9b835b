package com.midavia.all_keyboard_theam.Util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.b_2;

import observer.EventSource;

import app.bridge.TaggedAdapter;

import java.util.Map;

/**
 * Forwards only ON_START to AppOpenManager.onStart. Calls with onAny set and all other events are
 * ignored.
 */
public class AppOpenManager_LifecycleAdapter implements b_2
{
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager)
    {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(EventSource source, Lifecycle.Event event, boolean onAny, TaggedAdapter logger)
    {
        // Without a logger every ON_START is forwarded. With one, its map allows a single delivery
        // per logger.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // bit 1 marks onStart as already delivered through this logger
                int i = 0;
                // The map must hold an Integer under "onStart", or the cast throws. A missing
                // entry counts as 0.
                Integer callCount = (Integer) ((Map) logger.target).get("onStart");
                if (callCount != null) {
                    i = callCount;
                }
                boolean hasCalledMethod = (i & 1) != 0;
                ((Map) logger.target).put("onStart", i | 1);
                if (hasCalledMethod) {
                    return;
                }
            }
            this.appOpenManager.onStart();
        }
    }
}
