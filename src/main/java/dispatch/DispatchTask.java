/*
 * Packs one deferred call into a Runnable that can be posted to an executor or handler and run
 * later on that thread. Each constructor stores a target, an argument and a fixed kind code. run()
 * switches on that code, casts both fields back to the types that constructor accepted, and makes
 * the matching call. The calls cover listener fan-out, cast status updates, ad engine loading,
 * player metadata events and job completion. All three fields are final and set only in
 * constructors, so a task's behavior is fixed once it is built.
 */
package dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media2.exoplayer.external.Format;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.e8_2;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbiv;
import com.google.android.gms.internal.ads.zzcgy;

import adsupport.BackgroundExecutor;
import adsupport.CallbackForwarder;
import adsupport.ConfigStore;
import adsupport.CountCallback;
import adsupport.EngineCallback;
import adsupport.EngineReadyListener;
import adsupport.EngineSession;
import adsupport.EventEmitter;
import adsupport.EventForwarder;
import adsupport.EventSink;
import adsupport.FixedSeekIndex;
import adsupport.Flag;
import adsupport.Flags;
import adsupport.HandlerBridge;
import adsupport.ItemLoader;
import adsupport.JsLoadedHandler;
import adsupport.LoadedItem;
import adsupport.MessageHandler;
import adsupport.MessageRelay;
import adsupport.PendingSignal;
import adsupport.PlatformInfo;
import adsupport.PlayerAdapter;
import adsupport.PlayerCallbacks;
import adsupport.PlayerEventSink;
import adsupport.PlayerEvents;
import adsupport.ReadyAdapter;
import adsupport.ReloadHandler;
import adsupport.RemoteCallback;
import adsupport.RemoteRunner;
import adsupport.ScheduledRunner;
import adsupport.SeekIndex;
import adsupport.SettingsApplier;
import adsupport.SignalSource;
import adsupport.SourceLoadTask;
import adsupport.StandardHandlers;
import adsupport.ValueConverter;
import adsupport.VideoPlayerHost;
import adsupport.WebClient;

import audio.AudioEventListener;
import callbacks.ResultListener;
import castcore.CastConnection;
import castcore.CastLog;
import castcore.CastUtil;
import core.Services;
import events.EventPublisher;
import loading.LoadRequest;
import loading.LoadTask;
import logging.AdLog;
import signals.SignalCollector;
import support.TaskHolder;
import timeouts.LoadTimeout;
import values.AdValue;
import video.VideoEventListener;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

// Runs one of several deferred calls; the constructor used decides which one.
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(). Each constructor writes its own code. Codes with no case label
     * of their own, which here is only 29, reach the default branch.
     */
    private final int kind;
    /**
     * The first object of the call, stored as Object and cast back in run(). For kinds 13, 14, 20
     * and 29 the constructor takes it as its second parameter, not its first.
     */
    private final Object target;
    /**
     * The second object of the call, cast back in run() to the type its constructor declared. The
     * pairing of types and codes lives only in the constructors, so a branch's casts hold as long
     * as each constructor keeps its code.
     */
    private final Object argument;

    /**
     * Kind 4 pairs a scheduler job service with the parameters of the job it should finish.
     */
    public DispatchTask(JobInfoSchedulerService target, JobParameters argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each branch casts the fields back, makes its call and returns. No branch falls through into
     * the next.
     */
    @Override
    public void run() {
        int kindValue = kind;
        // flag and one are read only by case 10. There flag starts false and one supplies the mode
        // value used when flag stays false.
        boolean flag = false;
        int one = 1;
        switch (kindValue) {
            case 0:
                // The copy-on-write list lets iteration run over a snapshot, so listeners added or
                // removed while the invocation runs do not disturb it.
                ListenerUtil.invokeAll(
                        (CopyOnWriteArrayList) this.target,
                        (ListenerHost.Invocation) this.argument);

                return;
            case 1:
                {
                    AudioEventListener.Dispatcher t = (AudioEventListener.Dispatcher) this.target;
                    Format a = (Format) this.argument;
                    t.listener.onInputFormat(a);
                    return;
                }
            case 2:
                {
                    EventPublisher.Subscription t = (EventPublisher.Subscription) this.target;
                    EventPublisher.Event a = (EventPublisher.Event) this.argument;
                    // A subscription released after this task was queued but before it ran gets no
                    // delivery, so the event is dropped for that listener.
                    if (!t.released) {
                        a.deliverTo(t.listener);
                    }

                    return;
                }
            case 3:
                {
                    VideoEventListener.Dispatcher t = (VideoEventListener.Dispatcher) this.target;
                    Surface a = (Surface) this.argument;
                    t.listener.onSurfaceRendered(a);
                    return;
                }
            case 4:
                {
                    JobService t = (JobInfoSchedulerService) this.target;
                    JobParameters a = (JobParameters) this.argument;
                    int ignored = JobInfoSchedulerService.i;
                    // Passing false for the reschedule flag reports the job as done with no retry
                    // requested.
                    t.jobFinished(a, false);
                    return;
                }
            case 5:
                {
                    LoadRequest t = (LoadRequest) this.target;
                    ExecutorService a = (BackgroundExecutor) this.argument;
                    // Fails fast with NullPointerException on a null request, before the shared
                    // services instance is touched.
                    Objects.requireNonNull(t);
                    Services services = Services.instance;

                    // When the host, label and options are not yet reported available, the code
                    // requests them and does not load. Only when they are available does a
                    // LoadTask in mode 2 go onto the background executor.
                    if (!services
                            .availability
                            .isAvailable(t.host, t.label, t.options)
                    ) {
                        services
                                .availability
                                .request(t.host, t.label, t.options);
                    } else {
                        a.execute(
                                new LoadTask(t, 2));
                    }

                    return;
                }
            case 6:
                {
                    SignalCollector t = (SignalCollector) this.target;
                    SignalSource[] a = (SignalSource[]) this.argument;
                    Objects.requireNonNull(t);
                    // Only the first element of the array is used. A null first element makes this
                    // a no-op, and an empty array throws ArrayIndexOutOfBoundsException.
                    SignalSource source = a[0];
                    if (source != null) {
                        s4_2 queue = t.pending;

                        // The pending wrapper is built outside the lock, so the lock only guards
                        // the insert.
                        PendingSignal pending = e8_2.a(source);
                        // The insert happens under the queue's monitor, so concurrent producers
                        // serialize on it. addFirst puts the newest signal at the head.
                        synchronized (queue) {
                            queue.a.addFirst(pending);
                        }
                    }

                    return;
                }
            case 7:
                {
                    CastConnection t = (CastConnection) this.target;
                    zza a = (zza) this.argument;
                    CastLog logger = CastConnection.LOG;
                    String statusText = a.i;
                    boolean changed;
                    // The status text is compared through CastUtil.same, and on a difference the
                    // new text is stored and changed is set. For example, stored "A" and incoming
                    // "B" give changed true, while a later "B" gives false.
                    if (!CastUtil.same(statusText, t.applicationStatusText)) {
                        t.applicationStatusText = statusText;
                        changed = true;
                    } else {
                        changed = false;
                    }

                    CastLog logger2 = CastConnection.LOG;
                    Object[] args = {changed, t.firstApplicationStatusUpdate};

                    // The debug line is formatted only when debug logging is enabled, so the
                    // argument array costs nothing more otherwise.
                    if (logger2.isDebugEnabled()) {
                        logger2.debug(
                                "hasChanged=%b, mFirstApplicationStatusUpdate=%b",
                                args);
                    }

                    com.google.android.gms.cast.a_2.c_2 listener = t.listener;
                    // The listener fires when the text changed or when this is the first status
                    // update. The first update therefore notifies even if the text matches the
                    // stored value.
                    if (listener != null && (changed || t.firstApplicationStatusUpdate)) {
                        listener.d();
                    }

                    // The first-update mark is cleared after the check. From then on only real
                    // text changes notify.
                    t.firstApplicationStatusUpdate = false;
                    return;
                }
            case 8:
                {
                    com.google.android.gms.cast.c_2 t = (com.google.android.gms.cast.c_2) this.target;
                    zza a = (zza) this.argument;
                    // Applies the same change test as case 7. The stored text lives in owner.t,
                    // the first-update mark in owner.m and the listener in owner.C.
                    com.google.android.gms.cast.d_2 owner = t.j;
                    CastLog logger = com.google.android.gms.cast.d_2.F;
                    String statusText = a.i;
                    boolean changed;
                    if (!CastUtil.same(statusText, owner.t)) {
                        owner.t = statusText;
                        changed = true;
                    } else {
                        changed = false;
                    }

                    CastLog logger2 = com.google.android.gms.cast.d_2.F;
                    Object[] args = {changed, owner.m};

                    if (logger2.isDebugEnabled()) {
                        logger2.debug(
                                "hasChanged=%b, mFirstApplicationStatusUpdate=%b",
                                args);
                    }

                    com.google.android.gms.cast.a_2.c_2 listener = owner.C;
                    if (listener != null && (changed || owner.m)) {
                        listener.d();
                    }

                    // As in case 7, the first-update mark is cleared so only the first update
                    // forces a notification.
                    owner.m = false;
                    return;
                }
            case 10:
                {
                    com.google.android.gms.internal.ads.b_2 t = (com.google.android.gms.internal.ads.b_2) this.target;
                    SeekIndex a = (SeekIndex) this.argument;
                    // When t.w is null the given index is kept. Otherwise a FixedSeekIndex with
                    // the sentinel duration -9223372036854775807L and 0L replaces it.
                    t.D = t.w == null ? a : new FixedSeekIndex(-9223372036854775807L, 0L);
                    // The duration is read from the given index a, not from t.D. The sentinel
                    // index from the line above does not affect t.E.
                    t.E = a.getDuration();
                    // flag becomes true only when t.K equals -1 and the index reports the sentinel
                    // duration. For example, with t.K = -1 and that sentinel, flag is true and t.G
                    // becomes 7; any other pair leaves t.G at 1.
                    if (t.K == -1L && a.getDuration() == -9223372036854775807L) {
                        flag = true;
                    }

                    t.F = flag;
                    t.G = true == flag ? 7 : one;
                    // The reported duration, the index's seekability and the computed flag go to
                    // t.n.f in one call. This happens after t.F has been set.
                    t.n.f(t.E, a.isSeekable(), t.F);
                    // t.m() runs only while t.A is false.
                    if (!t.A) {
                        t.m();
                    }

                    return;
                }
            case 11:
                {
                    com.google.android.gms.internal.ads.g_2 t = (com.google.android.gms.internal.ads.g_2) this.target;
                    CountCallback a = (CountCallback) this.argument;
                    int count;

                    Object trans = t.k;

                    // t.l is read while holding t.k's monitor. The callback runs after the monitor
                    // is released, so onCount never runs while t.k is held.
                    synchronized (trans) {
                        count = t.l;
                    }

                    a.onCount(count);
                    return;
                }
            case 12:
                {
                    EventForwarder t = (EventForwarder) this.target;
                    String a = (String) this.argument;
                    MessageHandler k = (MessageHandler) t.delegate;
                    int i = PlatformInfo.sdkLevel;
                    k.handleMessage(a);
                    return;
                }
            case 13:
                {
                    // The constructor parameters are reversed for this kind. argument holds the
                    // m0_2 whose k field supplies the player callbacks, and target holds the info
                    // record.
                    m0_2 t = (m0_2) this.argument;
                    PlayerCallbacks a = (PlayerCallbacks) t.k;
                    zzank info = (zzank) this.target;

                    // The sink comes from the host's listenerRef and may be null. The event is
                    // then skipped, not failed.
                    EventSink sink = (PlayerEventSink) ((VideoPlayerHost) a).listenerRef.get();

                    Flag<Boolean> metadataFlag = Flags.METADATA_EVENTS;

                    boolean value = ConfigStore.instance.flags.get(metadataFlag).booleanValue();

                    // All three conditions must hold for an event: the metadata flag is on, the
                    // sink is present and info is non-null. Otherwise the task ends silently.
                    if (value && sink != null && info != null) {

                        // Audio fields go out under the event name "onMetadataEvent", which case
                        // 14 also uses for video fields.
                        HashMap hashMap = new HashMap();
                        hashMap.put("audioMime", info.m);
                        hashMap.put("audioSampleMime", info.n);
                        hashMap.put("audioCodec", info.k);
                        sink.dispatchEvent("onMetadataEvent", hashMap);
                    }

                    return;
                }
            case 14:
                {
                    PlayerEvents a;

                    zzank info;

                    // As in case 13 the parameters are reversed. argument is the forwarder whose
                    // delegate is the player host, and target is the info record.
                    EventForwarder t = (EventForwarder) this.argument;

                    a = (PlayerEvents) t.delegate;

                    info = (zzank) this.target;

                    EventSink sink = (PlayerEventSink) ((VideoPlayerHost) a).listenerRef.get();

                    Flag<Boolean> metadataFlag = Flags.METADATA_EVENTS;

                    boolean value = ConfigStore.instance.flags.get(metadataFlag).booleanValue();

                    if (value && sink != null && info != null) {

                        HashMap hashMap2 = new HashMap();
                        // Numeric fields are turned into strings, so every value in the map is a
                        // string.
                        hashMap2.put("frameRate", String.valueOf(info.t));
                        hashMap2.put("bitRate", String.valueOf(info.j));
                        int r = info.r;
                        int s = info.s;
                        // Resolution is written as width, "x", height. For example, r = 1920 and s
                        // = 1080 give "1920x1080". The 23 is only the builder's starting capacity.
                        hashMap2.put("resolution", new StringBuilder(23).append(r).append("x").append(s).toString());
                        hashMap2.put("videoMime", info.m);
                        hashMap2.put("videoSampleMime", info.n);
                        hashMap2.put("videoCodec", info.k);
                        sink.dispatchEvent("onMetadataEvent", hashMap2);
                    }

                    return;
                }
            case 15:
                {
                    o1_2 t = (o1_2) this.target;
                    Future a = (Future) this.argument;
                    // A cancellation seen on t is passed on to the future with interruption
                    // allowed. If t is not cancelled, the future is left alone.
                    if (t.isCancelled()) {
                        a.cancel(true);
                    }

                    return;
                }
            case 16:
                {
                    h0_2 t = (h0_2) this.target;
                    ResultListener a = (ResultListener) this.argument;
                    a.onResult(t.g);
                    return;
                }
            case 17:
                {
                    u0_2 t = (u0_2) this.target;
                    String a = (String) this.argument;
                    // Loads a as an HTML document encoded as UTF-8. Case 18 reaches this branch
                    // when it wraps a ".js" source in a page.
                    t.i.loadData(a, "text/html", "UTF-8");
                    return;
                }
            case 18:
                {
                    v0_2 t = (v0_2) this.target;
                    EngineCallback a = (EngineCallback) this.argument;
                    // Fails fast on a null factory before the engine is built.
                    Objects.requireNonNull(t);
                    u0_2 engine;
                    try {
                        Context context = t.b;
                        zzcgy versionInfo = t.d;
                        engine = new u0_2(context, versionInfo);
                    } catch (Throwable e) {
                        AdLog.logLevel(6);

                        k1_2 reporter = Services.instance.errorReporter;
                        f1_2 errorLog = f1_2.d(reporter.e, reporter.f);
                        errorLog.a(e, "SdkJavascriptFactory.loadJavascriptEngine");
                        a.onFailure();
                        return;
                    }

                    // The ready listener goes on the engine's web client through a ReadyAdapter.
                    EngineReadyListener readyListener = new EngineReadyListener(t, a, engine);
                    WebClient client = engine.i.l1();

                    ReadyAdapter readyAdapter = new ReadyAdapter(readyListener);
                    ((w1_2) client).p = readyAdapter;
                    JsLoadedHandler loadedHandler = new JsLoadedHandler(t, a, engine);
                    // "/jsLoaded" and "/requestReload" are registered before any source load is
                    // queued. Messages sent while the page loads then find their handlers.
                    engine.i.e1("/jsLoaded", new HandlerBridge(engine, loadedHandler));
                    // The holder is created first and given the reload handler afterwards, because
                    // the handler needs the holder at construction while the holder must point
                    // back to the handler.
                    TaskHolder holder = new TaskHolder(15);
                    ReloadHandler reloadHandler = new ReloadHandler(t, engine, holder);
                    holder.target = reloadHandler;
                    engine.i.e1("/requestReload", new HandlerBridge(engine, reloadHandler));
                    // Sources are classified in this order: a name ending in ".js" is wrapped in a
                    // page with one script tag and loaded through a kind 17 task. Text starting
                    // with "<html>" goes to a DeferredTask, and anything else goes to a
                    // SourceLoadTask in mode 1.
                    if (t.c.endsWith(".js")) {
                        // For example, c = "a.js" yields an empty page whose head holds a script
                        // tag with src set to "a.js".
                        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", new Object[]{t.c});
                        u0_2.d(new DispatchTask(engine, html));
                    } else if (t.c.startsWith("<html>")) {
                        String source = t.c;
                        u0_2.d(new DeferredTask(engine, source));
                    } else {
                        String source = t.c;
                        u0_2.d(new SourceLoadTask(engine, source, 1));
                    }

                    // A LoadTimeout is posted to run 60000 ms, or 60 seconds, after loading
                    // starts. It receives the same factory, callback and engine.
                    com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new LoadTimeout(t, a, engine), 60000L);
                    return;
                }
            case 19:
                {
                    EngineSession a = (EngineSession) this.argument;
                    // The "/result" handler is added to the session before finish() is called on
                    // it.
                    a.addHandler("/result", StandardHandlers.RESULT);
                    a.finish();
                    return;
                }
            case 20:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }

                    ((RemoteCallback) ((CallbackForwarder) this.argument).callback).onValue(ValueConverter.convert((AdValue) this.target));
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so the value is lost but the
                    // thread keeps going.
                    AdLog.error("#007 Could not call remote method.", e);
                }

                return;
            case 21:
                {
                    PlayerAdapter t = (PlayerAdapter) this.target;
                    String a = (String) this.argument;
                    q1_2 n = t.errorListener;
                    // With no error listener set, the message is dropped.
                    if (n != null) {
                        ((r1_2) n).h("ExoPlayerAdapter error", a);
                    }

                    return;
                }
            case 22:
                {
                    RemoteRunner t = (RemoteRunner) this.target;
                    Runnable a = (Runnable) this.argument;
                    Objects.requireNonNull(t);

                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }

                        // The runnable is wrapped and offered to the service. When the service
                        // returns false, a runs on the current thread.
                        if (!t.service.runRemotely(ObjectWrapper.wrap(a))) {
                            a.run();
                        }
                    } catch (RemoteException e) {
                        // A RemoteException also falls back to running a locally. Other exceptions
                        // from the service call propagate.
                        a.run();
                    }

                    return;
                }
            case 23:
                {
                    EventEmitter t = (EventEmitter) this.target;
                    Object a = this.argument;

                    try {
                        // Any Throwable from the listener is reported under "EventEmitter.notify"
                        // and the log is flushed. Nothing is rethrown, so the executing thread
                        // survives a failing listener.
                        t.notifyListener(a);
                    } catch (Throwable e) {
                        Services.instance.errorReporter.e(e, "EventEmitter.notify");
                        AdLog.flush();
                    }

                    return;
                }
            case 24:
                {
                    ItemLoader t = (ItemLoader) this.target;
                    LoadedItem a = (LoadedItem) this.argument;
                    t.onLoaded(a);
                    return;
                }
            case 25:
                {
                    MessageRelay t = (MessageRelay) this.target;
                    String a = (String) this.argument;
                    t.sink.accept(a);
                    return;
                }
            case 26:
                {
                    ScheduledRunner t = (ScheduledRunner) this.target;
                    o1_2 a = (o1_2) this.argument;
                    // Adds a second hop: the pair runs again as a DeferredTask on the runner's own
                    // executor, not on the current thread.
                    t.executor.execute(new DeferredTask(t, a));
                    return;
                }
            case 27:
                {
                    SettingsApplier t = (SettingsApplier) this.target;
                    v1_2 a = (v1_2) this.argument;
                    Objects.requireNonNull(t);
                    // a.b0() is called before the manager is fetched from a.e().
                    a.b0();
                    z1_2 manager = a.e();
                    zzbiv settings = t.config.settings;
                    // Settings are applied only when both the stored settings and the manager are
                    // non-null. Otherwise nothing is applied.
                    if (settings != null && manager != null) {
                        manager.O5(settings);
                    }

                    return;
                }
            case 28:
                {
                    e1_2 t = (e1_2) this.target;
                    zzbdd a = (zzbdd) this.argument;
                    ((o4_2) t.l).d.q(a);
                    return;
                }
            default:
                // Handles kind 29, the only code without its own case. The static t7_2.s receives
                // argument first and target second.
                t7_2.s((t7_2) this.argument, (l6_2) this.target);
                return;
        }
    }

    /**
     * Kind 0 pairs a copy-on-write listener list with the invocation to run on each listener.
     */
    public DispatchTask(CopyOnWriteArrayList target, ListenerHost.Invocation argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(AudioEventListener.Dispatcher target, Format argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(EventPublisher.Subscription target, EventPublisher.Event argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(VideoEventListener.Dispatcher target, Surface argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 5 pairs a load request with the executor it runs on once the requested resource is
     * available.
     */
    public DispatchTask(LoadRequest target, BackgroundExecutor argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(SignalCollector target, SignalSource[] argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(CastConnection target, zza argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(com.google.android.gms.cast.c_2 target, zza argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(com.google.android.gms.internal.ads.b_2 target, SeekIndex argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(com.google.android.gms.internal.ads.g_2 target, CountCallback argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(EventForwarder target, String argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Parameters are taken argument first, target second. run() reads them back with the same
     * roles.
     */
    public DispatchTask(m0_2 argument, zzank target) {
        this.kind = 13;
        this.argument = argument;
        this.target = target;
    }

    public DispatchTask(EventForwarder argument, zzank target) {
        this.kind = 14;
        this.argument = argument;
        this.target = target;
    }

    public DispatchTask(o1_2 target, Future argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(h0_2 target, ResultListener argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(u0_2 target, String argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 18 pairs a script factory with the callback that gets onFailure on a build error. The
     * factory's readiness, load and timeout handlers get the same callback.
     */
    public DispatchTask(v0_2 target, EngineCallback argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 19 stores a forwarder and a session. run() passes the session through the argument
     * field.
     */
    public DispatchTask(CallbackForwarder target, EngineSession argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Parameters come in argument, target order. The AdValue lands in target and the forwarder in
     * argument.
     */
    public DispatchTask(CallbackForwarder argument, AdValue target) {
        this.kind = 20;
        this.argument = argument;
        this.target = target;
    }

    public DispatchTask(PlayerAdapter target, String argument) {
        this.kind = 21;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(RemoteRunner target, Runnable argument) {
        this.kind = 22;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(EventEmitter target, Object argument) {
        this.kind = 23;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(ItemLoader target, LoadedItem argument) {
        this.kind = 24;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(MessageRelay target, String argument) {
        this.kind = 25;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(ScheduledRunner target, o1_2 argument) {
        this.kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(SettingsApplier target, v1_2 argument) {
        this.kind = 27;
        this.target = target;
        this.argument = argument;
    }

    public DispatchTask(e1_2 target, zzbdd argument) {
        this.kind = 28;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 29 has no case label, so run() sends it through the default branch with the argument
     * first.
     */
    public DispatchTask(t7_2 argument, l6_2 target) {
        this.kind = 29;
        this.argument = argument;
        this.target = target;
    }
}
