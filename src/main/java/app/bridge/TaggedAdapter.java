/*
 * Adapts one wrapped object to whichever callback, loader, codec, Bundle or Glide interface a
 * caller needs. Each constructor stores that object in target and records a numeric tag in kind.
 * Every interface method casts target to the one type it expects, so calling a method on an
 * adapter built for another kind fails with ClassCastException. Only toString, execute and accept
 * read kind, each to choose between two wrapped types. The connection callbacks share the wrapped
 * client's lock t, and the loader methods treat target as an array of loaders whose positions they
 * combine.
 */
package app.bridge;

import ads.AdCallback;
import ads.AdEvent;
import ads.AdEventListener;
import ads.AdViewDelegate;
import ads.LanguageSource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.media2.exoplayer.external.Format;

import binder.BaseProxy;
import binder.Driver;
import binder.Parcels;

import bundles.BundleAccess;

import castinternal.CastClient;
import castinternal.CastLogger;
import castinternal.CastServiceProxy;

import castmedia.BitmapCallback;
import castmedia.ImageUpdater;

import codec.CodecInfo;
import codec.CodecUtil;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.e0_2;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.ConnectionCallbacks;
import connection.ConnectionSource;

import dispatch.DownloadState;
import dispatch.StateSource;
import dispatch.StateTracker;

import drm.DrmListener;

import events.EventDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.regex.Pattern;

import loading.SequenceLoader;

import logging.LogApi;
import logging.LogClient;
import logging.LogService;

import measurement.Session;

import messaging.Registrar;

import org.json.JSONObject;

import prefs.LanguageProvider;
import prefs.SharedPrefs;

import publishing.SessionPublisher;

import scheduling.ContextScheduler;

import sessions.MeasurementSession;

import storage.EventDatabase;

import sync.Guard;

import transport.SendContext;

import util.Checks;
import util.Logs;


public class TaggedAdapter implements
        StateSource.Provider, EventDispatcher.Event, CodecUtil.ScoreProvider,
        SequenceLoader, Encoder<InputStream>, ResourceTranscoder<Bitmap, BitmapDrawable>, Guard.CriticalSection, AdEventListener, AdCallback,
        BitmapCallback, OnConnectionFailedListener, RemoteCall<Object, Object>, ConnectionCallbacks, Continuation<Bundle, Object>,
        LanguageProvider, BundleAccess {

    /**
     * Set by each constructor, and one value can come from more than one constructor: 27 comes
     * from both the JSONObject constructor and the int constructor. Any switch on kind must match
     * the type the constructor actually stored.
     */
    public int kind;

    /**
     * The wrapped object; its runtime type is fixed by the constructor, and every method assumes
     * the type of its own interface.
     */
    public Object target;

    public TaggedAdapter(Field f) {
        kind = 24;
        target = f;
    }

    public TaggedAdapter(MeasurementSession context) {
        kind = 25;
        target = context;
    }

    public TaggedAdapter(NativeAdView nav) {
        kind = 16;
        target = nav;
    }

    public TaggedAdapter(JSONObject jobj) {
        kind = 27;
        target = jobj;
    }

    // Kinds that own a fresh container; kind 15 starts without one.
    public TaggedAdapter(int kind) {
        this.kind = kind;
        // Kinds without a case get an ArrayDeque, even numbers that other constructors use for
        // other types. An adapter built that way fails the casts in those kinds' methods.
        switch (kind) {
            case 1:
                target = new HashMap<>();
                break;
            case 6:
                target = new SparseArray<>();
                break;
            case 15:
                break;
            case 26:
                target = new Bundle();
                break;
            case 27:
                target = new JSONObject();
                break;
            default:
                target = new ArrayDeque<>();
                break;
        }
    }

    public TaggedAdapter(Resources res) {
        kind = 9;
        target = res;
    }

    public TaggedAdapter(Format format) {
        kind = 4;
        target = format;
    }

    /**
     * Works only for kind 16. The scale type reaches the ad view's delegate wrapped in an
     * ObjectWrapper, and nothing happens when the delegate or the scale type is null. A
     * RemoteException is logged but not rethrown, so the caller cannot tell that the call failed.
     */
    public void setAdScaleType(ImageView.ScaleType scaleType) {
        NativeAdView nav = (NativeAdView) target;
        AdViewDelegate delegate = nav.j;
        if(delegate != null && scaleType != null) {
            try {
                delegate.setScaleType(ObjectWrapper.wrap(scaleType));
            } catch (RemoteException e) {
                Logs.log(6);
            }
        }
    }

    /**
     * Gives each measurement session at most one adapter. A second request, or one on a finished
     * session, throws IllegalStateException; otherwise the new kind 25 adapter is stored on the
     * session's publisher and returned.
     */
    public static TaggedAdapter createAdEvents(Session adSession) {
        MeasurementSession ses = (MeasurementSession) adSession;
        // The cast above accepts null, so this check still runs before publisher is read and
        // reports a null session with its message.
        Checks.notNull(adSession, "AdSession is null");
        SessionPublisher ext = ses.publisher;
        if (ext.adEvents != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        } else if (ses.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        ext.adEvents = new TaggedAdapter(ses);
        return ext.adEvents;
    }

    public TaggedAdapter(ArrayPool pool) {
        kind = 8;
        target = pool;
    }

    public TaggedAdapter(Registrar registrar) {
        kind = 23;
        target = registrar;
    }

    public TaggedAdapter(LanguageSource oSOneSignalPrefs) {
        kind = 28;
        target = oSOneSignalPrefs;
    }

    public TaggedAdapter(e0_2 client, ConnectionSource source) {
        kind = 20;
        target = client;
    }

    public TaggedAdapter(zaaa data) {
        kind = 21;
        target = data;
    }

    public TaggedAdapter(DownloadState downloadState) {
        kind = 2;
        target = downloadState;
    }

    public TaggedAdapter(EventDatabase manager) {
        kind = 10;
        target = manager;
    }

    public TaggedAdapter(ContextScheduler state) {
        kind = 11;
        target = state;
    }

    public TaggedAdapter(o1_2 accessTokenTracker) {
        kind = 14;
        target = accessTokenTracker;
    }

    public TaggedAdapter(SequenceLoader[] arr) {
        kind = 5;
        target = arr;
    }

    public TaggedAdapter(ImageUpdater client) {
        kind = 17;
        target = client;
    }

    public TaggedAdapter(com.google.android.gms.cast.d_2 listener) {
        kind = 18;
        target = listener;
    }

    public TaggedAdapter(com.google.android.gms.common.api.internal.n_2 callbacks) {
        kind = 19;
        target = callbacks;
    }

    public TaggedAdapter(Driver driver) {
        kind = 22;
        target = driver;
    }

    /**
     * Scores a codec for the wrapped Format: 1 when it reports support, 0 when it does not, and -1
     * when the query throws a QueryException.
     */
    @Override
    public int score(Object object) {
        Format format = (Format) target;
        CodecInfo codecInfo = (CodecInfo) object;
        Pattern pattern = CodecUtil.pattern;
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (CodecUtil.QueryException ex) {
            // unknown support keeps the score at -1
        }
        return score;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Stores the failed result on the client and runs e0_2.f while holding the client's lock
        // t. onConnected takes the same path with RESULT_SUCCESS, so the two updates to r never
        // interleave.
        e0_2 client = (e0_2) target;
        client.t.lock();
        try {
            client.r = connectionResult;
            e0_2.f(client);
        } finally {
            ((e0_2) target).t.unlock();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Fits the bitmap into a 16:9 frame of the same width and passes the result to the
        // updater; a null bitmap is passed on as null.
        CastLogger logger = ImageUpdater.logger;
        Bitmap letterboxed = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float widthF = width;
            // height of a 16:9 frame with the same width
            int frameHeight = (int) (9.0F * widthF / 16.0F + 0.5F);
            // The integer division runs before the float conversion, so an odd difference drops
            // half a pixel toward zero. For 1600x1200, top is (900 - 1200) / 2 = -150, so the
            // image overflows the frame and is cropped at top and bottom; 1600x600 gives top 150
            // with empty bands.
            float top = (frameHeight - height) / 2;
            RectF dst = new RectF(0.0F, top, widthF, height + top);
            Bitmap.Config config = bitmap.getConfig();
            // Bitmap.getConfig can return null, and createBitmap needs a config, so ARGB_8888 is
            // used as the fallback.
            letterboxed = Bitmap.createBitmap(width, frameHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
            new Canvas(letterboxed).drawBitmap(bitmap, null, dst, null);
        }
        ((ImageUpdater) target).update(letterboxed, 0);
    }

    @Override
    public boolean isReady() {
        return ((com.google.android.gms.common.api.internal.n_2) target).a();
    }

    @Override
    public long nextLoadPosition() {
        // Returns the smallest next load position among the loaders, skipping any that report
        // Long.MIN_VALUE. If every loader does, or the array is empty, the result is
        // Long.MIN_VALUE; positions 500, MIN_VALUE and 300 give 300.
        long min = Long.MAX_VALUE;
        for (SequenceLoader loader : (SequenceLoader[]) target) {
            long position = loader.nextLoadPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public long bufferedPosition() {
        // Same rule as nextLoadPosition, so loaders reporting Long.MIN_VALUE are ignored instead
        // of pulling the minimum down.
        long min = Long.MAX_VALUE;
        for (SequenceLoader loader : (SequenceLoader[]) target) {
            long position = loader.bufferedPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Loops in rounds until every loader reports Long.MIN_VALUE or a round makes no progress,
        // and returns whether any round made progress.
        boolean madeProgress = false;
        while (true) {
            long nextLoad = nextLoadPosition();
            if (nextLoad == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean progressThisRound = false;
            for (SequenceLoader loader : (SequenceLoader[]) target) {
                long loaderNextLoad = loader.nextLoadPosition();
                boolean isBehind = loaderNextLoad != Long.MIN_VALUE && loaderNextLoad <= positionUs;
                // A loader loads in this round when its position equals the overall minimum or
                // lies at or before positionUs. With positionUs 1000 and loaders at 400 and 1500,
                // only the first loads; the second waits until its position becomes the minimum.
                if (loaderNextLoad == nextLoad || isBehind) {
                    progressThisRound |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= progressThisRound;
            // This exit ends the loop when loaders stop advancing even though nextLoadPosition
            // still reports pending work.
            if (!progressThisRound) {
                return madeProgress;
            }
        }
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Passes the position to every loader, without filtering by load position.
        for (SequenceLoader loader : (SequenceLoader[]) target) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public void putString(String k, String v) {
        ((Bundle) target).putString(k, v);
    }

    /**
     * Ignores target, so it gives the same answer for every kind.
     */
    @Override
    public String getLanguage() {
        return SharedPrefs.getString(SharedPrefs.prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public String getString(String k) {
        return ((Bundle) target).getString(k);
    }

    @Override
    public Long getLong(String k) {
        // Bundle.getLong returns 0 for a missing key, so the boxed result is never null and cannot
        // tell a stored 0 from an absent key.
        return ((Bundle) target).getLong(k);
    }

    @Override
    public void putLong(String k, Long v) {
        ((Bundle) target).putLong(k, v);
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

    @Override
    public Integer getInt(String k) {
        // As with getLong, a missing key yields 0, not null.
        return ((Bundle) target).getInt(k);
    }

    @Override
    public String toString() {
        // Only kind 27 prints its JSON content; every other kind falls back to Object.toString.
        switch(kind) {
            case 27:
                return new StringBuilder("ImmutableJSONObject{jsonObject=").append((JSONObject) target).append('}').toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void provide(StateTracker.Callback callback) {
        // Hands the wrapped DownloadState to the callback immediately, on the calling thread.
        callback.onState((DownloadState) target);
    }

    @Override
    public void dispatchTo(Object object) {
        androidx.media2.exoplayer.external.drm.a_2.a_3 session = (androidx.media2.exoplayer.external.drm.a_2.a_3) target;
        ((DrmListener) object).onEvent(session);
    }

    @Override
    public Object then(Task<Bundle> object) throws IOException {
        // getResult rethrows an IOException that the task failed with. A returned registration_id
        // wins over unregistered, and a null bundle becomes SERVICE_NOT_AVAILABLE.
        Bundle extras = object.getResult(IOException.class);
        Registrar registrar = (Registrar) target;
        if (extras == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }

        String registrationId = extras.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }

        registrationId = extras.getString("unregistered");
        if (registrationId != null) {
            return registrationId;
        }

        String error = extras.getString("error");
        // The RST error code is reported as INSTANCE_ID_RESET, and any other error string becomes
        // the exception message. A bundle with none of the three keys ends in
        // SERVICE_NOT_AVAILABLE.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }

        if (error != null) {
            throw new IOException(error);
        }

        String.valueOf(extras);
        new Throwable();
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public Object getBundle() {
        return (Bundle) target;
    }

    @Override
    public boolean containsKey(String key) {
        return ((Bundle) target).containsKey(key);
    }

    @Override
    public Object execute() {
        // Kind 10 runs the database cleanup and returns its result. Every other kind treats target
        // as a ContextScheduler, schedules each active send context with argument 1 and returns
        // null, so any other wrapped type fails the cast.
        switch(kind) {
            case 10:
                return ((EventDatabase) target).cleanUp();
            default: {
                ContextScheduler scheduler = (ContextScheduler) target;
                for (SendContext context : scheduler.store.activeContexts()) {
                    scheduler.workScheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public boolean getBoolean(String k, boolean v) {
        return ((Bundle) target).getBoolean(k, v);
    }

    @Override
    public void onConnectionSuspended(int reason, boolean received) {
        e0_2 client = (e0_2) target;
        client.t.lock();
        try {
            // Alternates on flag s under lock t. A suspension while s is false sets the flag and
            // reports only to k. The next one clears s, reports to j and clears r and q.
            if (((e0_2) target).s) {
                ((e0_2) target).s = false;
                ((e0_2) target).j.onConnectionSuspended(reason, received);
                ((e0_2) target).r = null;
                ((e0_2) target).q = null;
            } else {
                ((e0_2) target).s = true;
                ((e0_2) target).k.onSuspended(reason);
            }
        } finally {
            ((e0_2) target).t.unlock();
        }
    }

    @Override
    public void onAdEvent(AdEvent event) {
        ((o1_2) target).b(event);
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((e0_2) target).t.lock();
        // Records success and runs the same e0_2.f step under the same lock as onConnectionFailed.
        try {
            ((e0_2) target).r = ConnectionResult.RESULT_SUCCESS;
            e0_2.f((e0_2) target);
        } finally {
            ((e0_2) target).t.unlock();
        }
    }

    @Override
    public boolean encode(InputStream is, File file, Options options) {
        // Copies the stream into the file through a buffer borrowed from the wrapped pool. The
        // buffer goes back to the pool in finally on every path, so it must not be kept after this
        // method. Returns false on any IOException and leaves the input stream open.
        byte[] buffer = ((ArrayPool) target).get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        boolean success = false;
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            int length;
            while ((length = is.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            // Closing inside the try counts a failed close as a failure; the close in finally
            // covers the cases where opening or writing threw.
            fos.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) target).put(buffer);
        }
        return success;
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        // Wraps the bitmap resource so that the drawable is built from the wrapped Resources only
        // when first requested.
        return LazyBitmapDrawableResource.obtain((Resources) target, resource);
    }

    @Override
    public void accept(Object api, Object object) {
        // Kind 18 sends the listener's payload as transaction 18, then an empty transaction 17
        // through a proxy fetched again from the client; any other kind sends the wrapped data to
        // the log service. In both branches the task completes with null as soon as the calls
        // return, carrying no reply from the service.
        switch(kind) {
            case 18: {
                com.google.android.gms.cast.d_2 listener = (com.google.android.gms.cast.d_2) target;
                com.google.android.gms.common.internal.b_2 gmsClient = (CastClient) api;
                TaskCompletionSource completion = (TaskCompletionSource) object;
                BaseProxy service = (CastServiceProxy) gmsClient.B();
                com.google.android.gms.cast.c_2 payload = listener.j;
                Parcel data = service.obtainData();
                Parcels.writeParcelable(data, payload);
                service.transactOneway(18, data);
                BaseProxy followUp = (CastServiceProxy) gmsClient.B();
                followUp.transactOneway(17, followUp.obtainData());
                completion.setResult(null);
                return;
            }
            default: {
                zaaa data = (zaaa) target;
                com.google.android.gms.common.internal.b_2 gmsClient = (LogClient) api;
                TaskCompletionSource completion = (TaskCompletionSource) object;
                com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> logApi = LogApi.api;
                ((LogService) gmsClient.B()).log(data);
                completion.setResult(null);
                return;
            }
        }
    }
}
