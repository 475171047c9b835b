/*
 * Bundles several unrelated callbacks into one class. Each constructor records a type code and
 * stores its arguments in first, second and third. Each interface method then casts those fields
 * back to the types that one constructor stored, so a method must only be called on an instance
 * built by the matching constructor: onSuccess for type 6, accept for types 7 and 8, apply for
 * type 4, execute for type 3 and getValue for type 0. The influence helpers turn JSON id arrays
 * into entries and sets without touching the fields.
 */
package app.animation;

import app.outcomes.OutcomesDataSource;
import app.outcomes.OutcomesTracker;
import app.outcomes.PreferenceStore;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.airbnb.lottie.value.LottieFrameInfo;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;

import app.bridge.TaggedAdapter;

import app.outcomeconfig.OutcomeSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.castbinder.SessionStateListener;

import app.castsession.SessionManagerWrapper;

import org.json.JSONArray;
import org.json.JSONException;

import app.eventstore.EventDatabase;

import app.castclient.CastServiceClient;
import app.castclient.CastServiceProxy;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ActionTask<T> implements app.legacymediation.LegacyMediationListener, app.sync.Guard.GuardedAction, EventDatabase.DatabaseAction, app.mediation.MediationListener, OnSuccessListener, RemoteCall<Object, Object> {

    /**
     * These slots mean different things per type and are read back by unchecked casts in the
     * callback that matches the constructor, so a mismatched instance fails with
     * ClassCastException.
     */
    public final Object first;
    public Object second;
    public T third;
    /**
     * Set once by the constructor. Only accept branches on it; every other callback assumes its
     * own type without checking.
     */
    public final int type;

    /**
     * Type 6: builds a SessionStateListener from the stored preferences and logger, the task's
     * Bundle result and the app package name. It wraps the listener in a TaggedAdapter and
     * registers it with the session manager's delegate. It must run on the main thread, since
     * checkMainThread throws otherwise. A RemoteException from the delegate is not rethrown; it is
     * logged only when the logger allows it.
     */
    @Override
    public void onSuccess(Object newValue) {
        app.castsession.CastStatsTracker tracker = (app.castsession.CastStatsTracker) this.first;
        app.castbinder.SessionLogger sessionLogger = (app.castbinder.SessionLogger) this.second;
        SharedPreferences sharedPreferences = (SharedPreferences) this.third;
        // Fails with NullPointerException when the tracker has no session manager, before any
        // listener is built.
        Objects.requireNonNull(tracker.sessionManager, "null reference");
        String packageName = tracker.context.getPackageName();
        SessionManagerWrapper sessionManager = tracker.sessionManager;
        SessionStateListener callback = new SessionStateListener(sharedPreferences, sessionLogger, (Bundle) newValue, packageName);
        TaggedAdapter taggedAdapter = new TaggedAdapter(callback);
        Objects.requireNonNull(sessionManager);
        Preconditions.checkMainThread("Must be called from the main thread.");
        try {
            sessionManager.delegate.w4(new com.google.android.gms.cast.framework.b_2<>(taggedAdapter, com.google.android.gms.cast.framework.a_2.class));
        } catch (RemoteException e) {
            Object[] objArr = {"addSessionManagerListener", app.castsession.SessionManagerBinder.class.getSimpleName()};
            app.castclient.CastLogger logger = SessionManagerWrapper.logger;
            if (logger.isLoggable()) {
                logger.log("Unable to call %s on %s.", objArr);
            }
        }
    }

    /**
     * Type 0: first is a fresh LottieFrameInfo that getValue fills in, and third is the value getValue
     * returns.
     */
    public ActionTask(Object obj) {
        this.type = 0;
        this.first = new LottieFrameInfo<>();
        this.third = null;
        this.third = (T) obj;
    }

    /**
     * Type 6 constructor for onSuccess. The preferences go into third through an unchecked cast to
     * T.
     */
    public ActionTask(app.castsession.CastStatsTracker tracker, app.castbinder.SessionLogger sessionLogger, SharedPreferences sharedPreferences) {
        this.type = 6;
        this.first = tracker;
        this.second = sessionLogger;
        this.third = (T) sharedPreferences;
    }

    /**
     * Remote call given the connected service client and a task source. Type 7 needs a connection
     * state other than 1. It sends the string as one-way transaction 12 only when the callback is
     * non-null, and completes the task with null either way. Any other type is handled as type 8:
     * after castClient.h(), it sends the application id and launch options as one-way transaction
     * 13. It then passes the task source to castClient.i rather than completing it here.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        if (this.type == 7) {
            com.google.android.gms.cast.d_2 castClient = (com.google.android.gms.cast.d_2) this.first;
            com.google.android.gms.cast.a_2.d_2 callback = (com.google.android.gms.cast.a_2.d_2) this.second;
            String str = (String) this.third;
            com.google.android.gms.common.internal.b_2 client = (CastServiceClient) obj;
            TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
            // Throws IllegalStateException when castClient.E equals 1, so nothing is sent and the
            // task is not completed on this path.
            Preconditions.checkState(castClient.E != 1, "Not active connection");
            if (callback != null) {
                app.castbinder.BinderProxy proxy = (CastServiceProxy) client.B();
                Parcel data = proxy.obtainData();
                data.writeString(str);
                proxy.transactOneway(12, data);
            }
            taskSource.setResult(null);
            return;
        }
        com.google.android.gms.cast.d_2 castClient = (com.google.android.gms.cast.d_2) this.first;
        String applicationId = (String) this.second;
        LaunchOptions launchOptions = (LaunchOptions) this.third;
        com.google.android.gms.common.internal.b_2 client = (CastServiceClient) obj;
        TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
        castClient.h();
        app.castbinder.BinderProxy proxy = (CastServiceProxy) client.B();
        Parcel data = proxy.obtainData();
        data.writeString(applicationId);
        // Parcel values are read back in write order, so the id string must be written before the
        // options.
        app.castbinder.ParcelWriter.writeParcelable(data, launchOptions);
        proxy.transactOneway(13, data);
        castClient.i(taskSource);
    }

    /**
     * Type 9 constructor. Third holds the settings that isOutcomesV2Enabled requires to be
     * non-null.
     */
    public ActionTask(OutcomesDataSource dataSource, OutcomesTracker tracker, OutcomeSettings settings) {
        this.type = 9;
        this.first = dataSource;
        this.second = tracker;
        this.third = (T) settings;
    }

    /**
     * Appends one InfluenceEntry per id: in-app message ids first, tagged IAM, then notification
     * ids, tagged NOTIFICATION. A null ids object adds nothing, and addInfluences skips a null
     * array inside it.
     */
    public void collectInfluences(List<app.influence.InfluenceEntry> list, app.influencedata.InfluenceIds ids) {
        if (ids != null) {
            JSONArray inAppMessageIds = (JSONArray) ids.inAppMessageIds;
            JSONArray notificationIds = (JSONArray) ids.notificationIds;
            addInfluences(list, inAppMessageIds, app.influencetypes.ChannelKind.IAM);
            addInfluences(list, notificationIds, app.influencetypes.ChannelKind.NOTIFICATION);
        }
    }

    /**
     * Type 1 stores the first adapter in third, the second in first and the listener in second.
     * Type 5 below uses the same layout with the other adapter and listener types.
     */
    public ActionTask(CustomEventAdapter customEventAdapter, CustomEventAdapter adapter, app.legacyads.LegacyAdListener listener) {
        this.type = 1;
        this.third = (T) customEventAdapter;
        this.first = adapter;
        this.second = listener;
    }

    public ActionTask(com.google.android.gms.ads.mediation.customevent.CustomEventAdapter customEventAdapter, com.google.android.gms.ads.mediation.customevent.CustomEventAdapter adapter, app.ads.AdEventListener listener) {
        this.type = 5;
        this.third = (T) customEventAdapter;
        this.first = adapter;
        this.second = listener;
    }

    /**
     * Types 7 and 8 differ only in what second and third hold, so accept tells them apart solely
     * by the type code.
     */
    public ActionTask(com.google.android.gms.cast.d_2 castClient, com.google.android.gms.cast.a_2.d_2 callback, String str) {
        this.type = 7;
        this.first = castClient;
        this.second = callback;
        this.third = (T) str;
    }

    public ActionTask(com.google.android.gms.cast.d_2 castClient, String applicationId, LaunchOptions launchOptions) {
        this.type = 8;
        this.first = castClient;
        this.second = applicationId;
        this.third = (T) launchOptions;
    }

    /**
     * Type 3 constructor, used by execute.
     */
    public ActionTask(app.scheduler.EventScheduler scheduler, app.transport.TransportTarget transportTarget, app.transport.TransportEvent event) {
        this.type = 3;
        this.first = scheduler;
        this.second = transportTarget;
        this.third = (T) event;
    }

    /**
     * Type 4 constructor, used by apply.
     */
    public ActionTask(EventDatabase eventDatabase, app.transport.TransportTarget transportTarget, app.transport.TransportEvent event) {
        this.type = 4;
        this.first = eventDatabase;
        this.second = transportTarget;
        this.third = (T) event;
    }

    /**
     * Type 0: records the arguments in the LottieFrameInfo. It always returns the fixed third
     * value.
     */
    public T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        LottieFrameInfo<T> frameInfo = (LottieFrameInfo<T>) this.first;
        frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
        return (T) this.third;
    }

    /**
     * Throws NullPointerException when the settings are null. Otherwise it reads the flag from the
     * shared preference store, with false passed as the fallback.
     */
    public boolean isOutcomesV2Enabled() {
        OutcomeSettings settings = (OutcomeSettings) this.third;
        Objects.requireNonNull(settings);
        String str = PreferenceStore.PREFS_NAME;
        Objects.requireNonNull((OutcomeSettings) this.third);
        Objects.requireNonNull(settings);
        return PreferenceStore.getBool(str, "PREFS_OS_OUTCOMES_V2", false);
    }

    /**
     * Parses str as a JSON array. For the first InfluenceKind constant it stores the array as the
     * primary ids' in-app message ids; for the second it stores it on the secondary ids. Those ids
     * are attached to the given set, or a new set holding only them is created. Any other kind
     * returns the set unchanged. Malformed JSON throws JSONException before any ids object is
     * modified.
     */
    public app.influence.InfluenceSet applyInAppMessageIds(app.influencetypes.InfluenceKind kind, app.influencedata.InfluenceIds primaryIds, app.influencedata.InfluenceIds secondaryIds, String str, app.influence.InfluenceSet influenceSet) throws JSONException {
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            primaryIds.inAppMessageIds = new JSONArray(str);
            if (influenceSet != null) {
                influenceSet.primary = primaryIds;
            } else {
                influenceSet = new app.influence.InfluenceSet(primaryIds, null);
            }
        } else if (ordinal == 1) {
            secondaryIds.inAppMessageIds = new JSONArray(str);
            if (influenceSet != null) {
                influenceSet.secondary = secondaryIds;
            } else {
                influenceSet = new app.influence.InfluenceSet(null, secondaryIds);
            }
        }
        return influenceSet;
    }

    /**
     * An element that getString cannot read is skipped after its trace is printed, so the
     * remaining elements are still added. For example, ["a","b"] with NOTIFICATION appends two
     * entries in array order. A null array adds nothing.
     */
    public void addInfluences(List<app.influence.InfluenceEntry> list, JSONArray array, app.influencetypes.ChannelKind channel) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    String influenceId = array.getString(i);
                    list.add(new app.influence.InfluenceEntry(influenceId, channel));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like applyInAppMessageIds but for notification ids, and always returns a new set with
     * only one side filled. Kinds other than the first two return null without parsing str.
     */
    public app.influence.InfluenceSet createWithNotificationIds(app.influencetypes.InfluenceKind kind, app.influencedata.InfluenceIds primaryIds, app.influencedata.InfluenceIds secondaryIds, String str) throws JSONException {
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            primaryIds.notificationIds = new JSONArray(str);
            return new app.influence.InfluenceSet(primaryIds, null);
        } else if (ordinal != 1) {
            return null;
        } else {
            secondaryIds.notificationIds = new JSONArray(str);
            return new app.influence.InfluenceSet(null, secondaryIds);
        }
    }

    /**
     * Type 4, run with an open SQLiteDatabase. Returns -1 when the store size has reached the
     * configured maximum; otherwise it inserts the event and returns its row id. The transport
     * context row is reused if found, or inserted with next_request_ms 0. Payloads within the
     * limit are stored inline. Larger payloads leave an empty inline payload and are written to
     * event_payloads instead. Each metadata entry becomes its own event_metadata row.
     */
    @Override
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.first;
        app.transport.TransportTarget transportTarget = (app.transport.TransportTarget) this.second;
        app.transport.TransportEvent event = (app.transport.TransportEvent) this.third;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        app.encoding.PayloadEncoding encoding = EventDatabase.ENCODING;
        // Size is page_count times page_size. For example, 1000 pages of 4096 bytes is 4,096,000
        // bytes. Because the check uses >=, a size equal to the limit is already rejected.
        long maxByteSize = eventDatabase.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventDatabase.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        if (maxByteSize >= eventDatabase.config.getMaxStorageBytes()) {
            return -1L;
        }
        Long existingContextId = eventDatabase.getContextId(database, transportTarget);
        long contextId;
        if (existingContextId != null) {
            contextId = existingContextId;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", transportTarget.getBackendName());
            contentValues.put("priority", Integer.valueOf(app.priority.PriorityCodes.toInt(transportTarget.getPriority())));
            contentValues.put("next_request_ms", 0);
            if (transportTarget.getExtras() != null) {
                // Extras are written only when present, as Base64 text with flag 0, which is
                // Base64.DEFAULT.
                contentValues.put("extras", Base64.encodeToString(transportTarget.getExtras(), 0));
            }
            contextId = database.insert("transport_contexts", null, contentValues);
        }
        int maxPayloadBytes = eventDatabase.config.getMaxPayloadBytes();
        byte[] payloadBytes = event.getPayload().bytes;
        // A payload exactly at the limit still counts as inline.
        boolean isInline = payloadBytes.length <= maxPayloadBytes;
        ContentValues eventValues = new ContentValues();
        eventValues.put("context_id", Long.valueOf(contextId));
        eventValues.put("transport_name", event.getTransportName());
        eventValues.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
        eventValues.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
        eventValues.put("payload_encoding", event.getPayload().encoding.name);
        eventValues.put("code", event.getCode());
        eventValues.put("num_attempts", 0);
        eventValues.put("inline", Boolean.valueOf(isInline));
        eventValues.put("payload", isInline ? payloadBytes : new byte[0]);
        long eventId = database.insert("events", null, eventValues);
        if (!isInline) {
            // Payloads too large to store inline are split into numbered chunks
            int ceil = (int) Math.ceil(((double) payloadBytes.length) / ((double) maxPayloadBytes));
            // Example: 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3 chunks, with
            // sequence_num 1 to 3 covering bytes 0-999, 1000-1999 and 2000-2499. Math.min trims
            // the last chunk to the payload end.
            for (int i = 1; i <= ceil; i++) {
                byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * maxPayloadBytes, Math.min(i * maxPayloadBytes, payloadBytes.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", Long.valueOf(eventId));
                chunkValues.put("sequence_num", Integer.valueOf(i));
                chunkValues.put("bytes", chunk);
                database.insert("event_payloads", null, chunkValues);
            }
        }
        // Each entry is keyed by the new event id, and its key and value are cast to String.
        for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(eventId));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
        }
        return Long.valueOf(eventId);
    }

    /**
     * Type 3: persists the event through the scheduler's event store, then schedules work for the
     * same target with the argument 1. It always returns null.
     */
    @Override
    public Object execute() {
        app.scheduler.EventScheduler scheduler = (app.scheduler.EventScheduler) this.first;
        app.transport.TransportTarget transportTarget = (app.transport.TransportTarget) this.second;
        app.transport.TransportEvent event = (app.transport.TransportEvent) this.third;
        scheduler.eventStore.persist(transportTarget, event);
        scheduler.workScheduler.schedule(transportTarget, 1);
        return null;
    }
}
