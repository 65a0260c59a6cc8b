/*
 * Runs one of many small deferred actions, picked by an integer id, so that a single Runnable type
 * can be posted to handlers, executors or view animation queues. The constructor stores the id and
 * a payload, and run() switches on the id and casts the payload to the type that branch expects.
 * Some branches read or write static state held elsewhere, such as the video handler instance, the
 * view-scanning flag and the web view tracker flags. Branch 0 is the animation-frame callback of
 * SettleScheduler, and it posts itself again through that scheduler while a side sheet is still
 * settling.
 */
package app.tasks;

import capture.EncodeResult;

import prefs.SharedPreferencesQueue;

import anim.AnimTask;

import app.monitor.ViewScanner;
import app.monitor.FrameJob;
import app.monitor.EncodeListener;
import app.monitor.VideoHandler;
import app.monitor.EventReport;
import app.monitor.GlVideoEncoder;
import app.monitor.RecordingSettings;
import app.monitor.SdkSettings;
import app.monitor.LoggerRegistry;
import app.monitor.SessionTracker;
import app.monitor.FrameEncoder;
import app.monitor.SessionTimer;
import app.monitor.SessionController;
import app.monitor.PendingKeys;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import fontload.FontLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Draft_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.FragmentSplash;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import common.IntentRequest;
import common.ValueHolder;
import kotlin.jvm.internal.Intrinsics;

import crashkeys.KeyMap;
import crashkeys.MetadataStore;
import execution.TaskExecutor;
import helpers.WebViewJsInterface;
import app.accessibility.DropdownEndIcon;
import inputicons.IconAnimator;
import jobs.PostedTask;
import recreate.RecreateCallbacks;
import recreate.Recreator;
import runnables.PairTask;
import scheduling.WorkScheduler;
import screen.ScreenInfo;
import screen.ScreenMath;
import usermeta.MetadataOwner;
import webcapture.TrackerRegistry;
import webcapture.WebViewTracker;

/**
 * The payload's runtime type must match what the branch for taskId casts it to, or run() throws
 * ClassCastException.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 25 have their own cases, and any other value takes
     * the default branch.
     */
    public final int taskId;
    /**
     * The single argument of the chosen branch. It is held, not copied.
     */
    public final Object payload;

    public DispatchTask(int i, Object payload) {
        this.taskId = i;
        this.payload = payload;
    }

    /**
     * Loads emoji metadata for payload 21. If no callback is registered, it returns before
     * fetching anything. Otherwise it fetches the font, builds a Typeface and a memory-mapped
     * buffer from it, and creates a MetadataRepo. The result goes to onLoaded, or any Throwable
     * goes to onFailed. cleanup() runs on both paths.
     */
    private final void loadEmojiFont() {
        FontLoader fontLoader = (FontLoader) this.payload;
        // The callback is read under the shared lock because another thread may clear it. A null
        // callback means nobody is waiting, so the fetch is skipped.
        synchronized (fontLoader.lock) {
            if (fontLoader.callback == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fontResult = fontLoader.fetchFonts();
            int status = fontResult.getResultCode();
            if (status == 2) {
                synchronized (fontLoader.lock) {
                }
            }
            // Any nonzero result code is thrown here and caught by the outer catch, so it reaches
            // the callback as onFailed.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            MetadataRepo metadata;
            try {
                // Each Trace.beginSection has a matching endSection in a finally block, so the
                // sections stay balanced when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper helper = fontLoader.helper;
                Context context = fontLoader.context;
                helper.getClass();
                FontsContractCompat.FontInfo[] fontResults = new FontsContractCompat.FontInfo[]{fontResult};
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompat.createFromFontInfo(context, null, fontResults, 0);
                } finally {
                    Trace.endSection();
                }
                // Both the memory-mapped font file and the Typeface are needed for
                // MetadataRepo.create. If either is null, the load is treated as failed.
                ByteBuffer buffer = TypefaceCompatUtil.mmap(fontLoader.context, null, fontResult.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, since it may have been cleared while the
            // font was being built. A cleared callback gets nothing.
            synchronized (fontLoader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = fontLoader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            fontLoader.cleanup();
        } catch (Throwable e) {
            synchronized (fontLoader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = fontLoader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            fontLoader.cleanup();
        }
    }

    /**
     * Joins the queue into one string by appending each entry followed by the separator, so there
     * is a trailing separator. For example, entries "a" and "b" with "," give "a,b,". The string
     * is stored under the key with a synchronous commit().
     */
    private final void writeQueue() {
        SharedPreferencesQueue binding = (SharedPreferencesQueue) this.payload;
        // The lock on the queue is held while iterating and committing, so other code that locks
        // the same deque cannot change it mid-write.
        synchronized ((ArrayDeque) binding.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) binding.preferences).edit();
            String key = (String) binding.key;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) binding.queue) {
                builder.append(entry);
                builder.append((String) binding.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        switch (i) {
            case 0:
                SettleScheduler settleScheduler = (SettleScheduler) obj;
                // Cleared first so that setStateAndPost below sees no pending post and schedules
                // this callback for the next frame again.
                settleScheduler.scheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleScheduler.behavior;
                // The drag helper is read reflectively from the behavior. A null helper is treated
                // as finished settling.
                ViewDragHelper dragHelper = (ViewDragHelper) LibraryFields.get(SideSheetBehavior.class, sideSheetBehavior, "viewDragHelper");
                // While the drag helper is still settling, the frame callback is posted again.
                // Once settling stops, the pending state is set only while the sheet is SETTLING (2).
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                        sideSheetBehavior.setState(settleScheduler.pendingState);
                        return;
                    }
                    return;
                }
                settleScheduler.setStateAndPost(settleScheduler.pendingState);
                return;
            case 1:
                IconAnimator iconAnimator = (IconAnimator) obj;
                iconAnimator.animateIcon(true);
                return;
            case 2:
                DropdownEndIcon dropdownIcon = (DropdownEndIcon) obj;
                // The end icon's checked state and the dirty flag both mirror whether the dropdown
                // popup is open at this moment.
                boolean popupShowing = dropdownIcon.autoCompleteTextView.isPopupShowing();
                dropdownIcon.setEndIconChecked(popupShowing);
                dropdownIcon.dropdownPopupDirty = popupShowing;
                return;
            case 3:
                ((TextInputLayout) obj).getEditText().requestLayout();
                return;
            case 4:
                // Recreates the activity unless it is finishing. SDK 28 and above always use plain
                // recreate(). SDK 26 and 27 relaunch through a reflected method. Lower SDKs wrap
                // recreate() in lifecycle callbacks.
                Activity activity = (Activity) obj;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class activityThreadClass = Recreator.activityThreadClass;
                        activity.recreate();
                        return;
                    }
                    Class activityThreadClass = Recreator.activityThreadClass;
                    boolean legacyRelaunch = false;
                    if (sdkInt == 26 || sdkInt == 27) {
                        legacyRelaunch = true;
                    }
                    Method method = Recreator.relaunchMethod;
                    // Worked cases. On SDK 27 with a null relaunchMethod the test fails and the
                    // plain recreate at the end runs. On SDK 25 legacyRelaunch is false, so the
                    // test passes if either stop method was found.
                    if ((!legacyRelaunch || method != null) && (Recreator.altStopMethod != null || Recreator.stopMethod != null)) {
                        try {
                            // The token and the main-thread object are read reflectively. If
                            // either is null, control falls through to the plain recreate.
                            Object token = Recreator.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = Recreator.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before the relaunch so they are
                                    // in place when it happens. The first PairTask is posted
                                    // before the relaunch.
                                    RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                    Handler handler = Recreator.mainHandler;
                                    handler.post(new PairTask(1, recreateCallbacks, token));
                                    try {
                                        if (legacyRelaunch) {
                                            method.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted in finally, so this task is queued even when the
                                        // relaunch throws.
                                        handler.post(new PairTask(2, application, recreateCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable e) {
                            // falls back to a plain recreate below
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 5:
                WorkScheduler workScheduler = (WorkScheduler) obj;
                workScheduler.getClass();
                // Wraps the scheduler in PostedTask id 6 and hands it to the scheduler's executor
                // instead of doing the work on this thread.
                PostedTask jobTask = new PostedTask(6, workScheduler);
                ((TaskExecutor) workScheduler.executor).enqueue(jobTask);
                return;
            case 6:
                AnimTask animTask = (AnimTask) obj;
                // A null result means nothing is delivered. A non-null value goes to listeners;
                // otherwise the result's exception goes to notifyFailure.
                LottieResult taskResult = animTask.result;
                if (taskResult != null) {
                    Object value = taskResult.getValue();
                    if (value != null) {
                        synchronized (animTask) {
                            // Iterates over a copy, so a listener may add or remove listeners
                            // during onResult without breaking the loop. The lock on animTask is
                            // held for the whole delivery.
                            for (LottieListener onResult : new ArrayList<LottieListener>(animTask.listeners)) {
                                onResult.onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable exception = taskResult.getException();
                    animTask.notifyFailure(exception);
                    return;
                }
                return;
            case 7:
                ((Draft_Fragment) obj).observeDrafts();
                return;
            case 8:
                // Switches the splash screen to its retry state: the animation is hidden (8 is
                // View.GONE), the retry message is set, and the third view is shown (0 is
                // View.VISIBLE) and enabled.
                FragmentSplash fragmentSplash = (FragmentSplash) obj;
                ValueHolder holder = fragmentSplash.binding;
                TextView textView = null;
                if (holder == null) {
                    // Each access to binding checks for null and throws the Kotlin
                    // uninitialized-property exception instead of dereferencing null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) holder.second).setVisibility(8);
                ValueHolder holder2 = fragmentSplash.binding;
                if (holder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = fragmentSplash.getString(R.string.retry_error_msg);
                TextView textView2 = (TextView) holder2.fourth;
                textView2.setText(string);
                ValueHolder holder3 = fragmentSplash.binding;
                if (holder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) holder3.third).setVisibility(0);
                ValueHolder holder4 = fragmentSplash.binding;
                if (holder4 != null) {
                    textView = (MaterialTextView) holder4.third;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) textView).setEnabled(true);
                return;
            case 9:
                ((SaveNotes_Fragment) obj).getViewModel().refresh();
                return;
            case 10:
                // Encodes one captured frame. Without a handler instance, the error is only
                // reported. When FrameEncoder.enabled is false, the job is dropped without a
                // report.
                if (VideoHandler.getInstance() != null) {
                    FrameEncoder frameEncoder = new FrameEncoder(VideoHandler.encoderConfig);
                    FrameJob frameJob = (FrameJob) obj;
                    int frameIndex = frameJob.frameIndex;
                    if (FrameEncoder.enabled) {
                        LoggerRegistry.instance.getClass();
                        try {
                            // The frame data must be set on the encoder before encodeFrame runs.
                            // The encoded result is then read from the encoder's primary field.
                            frameEncoder.secondary = frameJob.frameData;
                            frameEncoder.encodeFrame(frameIndex);
                            ArrayList arrayList = VideoHandler.pendingJobs;
                            if (arrayList != null) {
                                // The finished job is removed from the shared pending list,
                                // whatever happens to the handler afterward.
                                arrayList.remove(frameJob);
                            }
                            // The handler is looked up again, because it may have become null
                            // since the check at the top of this branch. In that case the result
                            // is not delivered and an event is reported instead.
                            VideoHandler videoHandler = VideoHandler.getInstance();
                            if (videoHandler != null) {
                                videoHandler.finishEncoding((EncodeResult) frameEncoder.primary);
                                return;
                            }
                            EventReport report = new EventReport(0);
                            report.setType("Exception");
                            report.put("site_of_error", "EncodeVideo::processScreenBitmap()");
                            report.put("reason", "ScreenVideoHandler is null, cannot finish encoding.");
                            report.send(2);
                            return;
                        } catch (Exception e) {
                            LoggerRegistry.forTag("br").getClass();
                            EventReport report = new EventReport(0);
                            report.setErrorSite("EncodeVideo::processScreenBitmap()");
                            report.put("reason", e.getMessage());
                            report.send(2);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    EventReport report = new EventReport(0);
                    report.setType("Exception");
                    report.put("site_of_error", "JCodeArray::processImages()");
                    report.put("reason", "ScreenVideoHandler is null, cannot process bitmap");
                    report.send(2);
                    return;
                }
            case 11:
                ViewGroup viewGroup = (ViewGroup) obj;
                // The static scanning flag is raised for the whole scan, including the 800 ms wait
                // before it starts.
                ViewScanner.scanning = true;
                try {
                    Thread.sleep(800);
                    int index = 0;
                    while (true) {
                        ArrayList views = ViewScanner.trackedViews;
                        // Removes tracked weak references that are null or whose view has been
                        // collected. Trace for [a, null, b]: index 0 keeps a and becomes 1, the
                        // null is removed and b shifts to 1, b is kept and the index becomes 2,
                        // and the loop ends.
                        if (index >= views.size()) {
                            break;
                        }
                        WeakReference weakReference = (WeakReference) views.get(index);
                        if (weakReference == null || weakReference.get() == null) {
                            views.remove(index);
                            // The next entry has moved into this index.
                            continue;
                        }
                        index++;
                    }
                    ViewScanner scanner = new ViewScanner();
                    // Every counter on the new scanner is reset to zero before it walks the view
                    // group.
                    scanner.viewCount = 0;
                    scanner.visibleCount = 0;
                    scanner.hiddenCount = 0;
                    scanner.maskedCount = 0;
                    scanner.textCount = 0;
                    scanner.depth = 0;
                    scanner.scan(viewGroup);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ViewScanner.scanning = false;
                return;
            case 12:
                CountDownLatch countDownLatch = (CountDownLatch) obj;
                try {
                    // countDown runs only after the new instance is assigned, so a thread released
                    // by the latch sees it. If construction throws, the latch is left as it was
                    // and the error is reported.
                    VideoHandler.instance = new VideoHandler();
                    countDownLatch.countDown();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    EventReport report = new EventReport(0);
                    report.setType("Exception");
                    report.put("site_of_error", "ScreenVideoHandler::getInstance()::run()");
                    report.put("reason", e.getMessage());
                    report.send(2);
                    return;
                }
            case 13:
                GlVideoEncoder encoder = (GlVideoEncoder) obj;
                ArrayList listeners = encoder.listeners;
                // Both dimensions come from the screen size, passed through ScreenMath.alignSize.
                // The bit rate is fixed at 150000.
                encoder.width = ScreenMath.alignSize(ScreenInfo.get().width);
                encoder.height = ScreenMath.alignSize(ScreenInfo.get().height);
                encoder.bitRate = 150000;
                boolean failed = false;
                try {
                    encoder.prepare();
                    ValueHolder eglHolder = encoder.eglHolder;
                    EGLDisplay eGLDisplay = (EGLDisplay) eglHolder.first;
                    EGLSurface eGLSurface = (EGLSurface) eglHolder.third;
                    // The EGL display and window surface from the holder become current, with the
                    // surface used for both drawing and reading, before any frame is drawn.
                    EGL14.eglMakeCurrent(eGLDisplay, eGLSurface, eGLSurface, (EGLContext) eglHolder.second);
                    ValueHolder.checkEglError("eglMakeCurrent");
                    long frameDuration = RecordingSettings.frameDuration;
                    boolean stopRequested = false;
                    while (true) {
                        if (VideoHandler.stopped) {
                            break;
                        }
                        encoder.drawFrame(frameDuration);
                        // A non-positive scroll offset is replaced by the frame rate derived from
                        // the current frame duration.
                        if (SessionTracker.scrollOffset <= 0.0f) {
                            SessionTracker.scrollOffset = ScreenMath.frameRateFor(RecordingSettings.frameDuration);
                        }
                        // Between frames it waits up to 100 ticks of 10 / sleepDivisor ms each,
                        // checking the stop flag on every tick. A divisor of 1 gives about 1 s per
                        // frame and 2 gives about 0.5 s. Above 10 the integer division yields 0
                        // ms. A divisor of 0 throws ArithmeticException, which lands in the catch
                        // as a failure.
                        for (int tick = 0; tick < 100; tick++) {
                            Thread.sleep(10 / GlVideoEncoder.sleepDivisor);
                            if (VideoHandler.stopped) {
                                stopRequested = true;
                                break;
                            }
                        }
                        if (stopRequested) {
                            break;
                        }
                    }
                    // Once stopped, the encoder is drained with end-of-stream set to true before
                    // release.
                    encoder.drainEncoder(true);
                } catch (Exception e) {
                    EventReport report = new EventReport(0);
                    report.setErrorSite("GLMediaCodecEncoder::encodeVideoToMp4()");
                    report.put("reason", e.getMessage());
                    report.send(2);
                    failed = true;
                } finally {
                    // Release always runs, on success and on failure.
                    encoder.release();
                }
                // Each registered listener gets exactly one call: onEncoded on success, or
                // onEncodeFailed after any caught exception.
                if (!failed) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((EncodeListener) it.next()).onEncoded();
                    }
                    return;
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((EncodeListener) it.next()).onEncodeFailed();
                }
                return;
            case 14:
                SessionTimer sessionTimer = (SessionTimer) obj;
                sessionTimer.getClass();
                try {
                    // getClass() throws NullPointerException if the tracker is null. Only
                    // InterruptedException is caught below, so that error propagates, though the
                    // finally block still runs.
                    TrackerRegistry.get().tracker.getClass();
                    // Recording is on for the fixed 2 s wait, then turned off.
                    WebViewTracker.recording = true;
                    String sessionTag = SdkSettings.sessionTag;
                    Thread.sleep(2000);
                    sessionTimer.waiting = false;
                    TrackerRegistry.get().tracker.getClass();
                    WebViewTracker.recording = false;
                    // An extra pause runs only when a positive pause length was requested and this
                    // timer was not cancelled. The pause length is reset to 0 afterward, so it
                    // applies once.
                    if (VideoHandler.pauseMillis > 0 && !sessionTimer.cancelled) {
                        VideoHandler.paused = true;
                        Thread.sleep(VideoHandler.pauseMillis);
                        VideoHandler.pauseMillis = 0;
                        VideoHandler.paused = false;
                    }
                    TrackerRegistry.get().tracker.getClass();
                    WebViewTracker.capturePending = false;
                    // Returns while another timer is still active. Only the last active timer
                    // clears the pending flag and restarts the session.
                    if (SessionTimer.activeCount != 0) {
                        return;
                    }
                    LoggerRegistry.forTag("he").getClass();
                    SessionController.pending = false;
                    if (SessionController.activeSession == null) {
                        return;
                    }
                    try {
                        SessionController controller = SessionController.getInstance();
                        String[] names = ScreenMath.names;
                        controller.getClass();
                        SessionController.restart();
                        LoggerRegistry.forTag("ha").getClass();
                        return;
                    } catch (Exception unused) {
                        LoggerRegistry.forTag("ha").getClass();
                        return;
                    }
                } catch (InterruptedException interrupted) {
                    LoggerRegistry.forTag("UXCam").getClass();
                    return;
                } finally {
                    // The cancelled flag is reset on every exit from this branch, including early
                    // returns and interrupts.
                    sessionTimer.cancelled = false;
                }
            case 15:
                // Runs only when web view capture is enabled and the tracked WebView has not been
                // collected. It then registers a JavaScript interface object on that WebView under
                // a fixed name.
                if (SdkSettings.webViewCapture) {
                    WebViewTracker webViewTracker = (WebViewTracker) obj;
                    webViewTracker.getClass();
                    Reference reference = WebViewTracker.webViewRef;
                    if (reference != null && reference.get() != null) {
                        ((WebView) WebViewTracker.webViewRef.get()).addJavascriptInterface(new WebViewJsInterface(10), "UXCam");
                        return;
                    }
                    return;
                }
                return;
            case 16:
                PendingKeys pendingKeys = (PendingKeys) obj;
                ((AtomicReference) pendingKeys.pendingWrite).set(null);
                Map map = null;
                synchronized (pendingKeys) {
                    // The mark means the map has unsaved changes. The snapshot is taken and the
                    // mark cleared under the same lock, and the same KeyMap reference is kept.
                    // Writing the snapshot happens outside the lock.
                    if (((AtomicMarkableReference) pendingKeys.markedMap).isMarked()) {
                        map = ((KeyMap) ((AtomicMarkableReference) pendingKeys.markedMap).getReference()).snapshot();
                        AtomicMarkableReference markedRef = (AtomicMarkableReference) pendingKeys.markedMap;
                        markedRef.set((KeyMap) markedRef.getReference(), false);
                    }
                }
                if (map != null) {
                    MetadataOwner owner = (MetadataOwner) pendingKeys.owner;
                    ((MetadataStore) owner.store).writeKeys((String) owner.sessionId, map, pendingKeys.internal);
                    return;
                }
                return;
            case 17:
                ((ComponentActivity) obj).invalidateMenu();
                return;
            case 18:
                // Reads the payload's "mRunnable" field reflectively. If it is set, the runnable
                // runs once and the field is nulled so it cannot run again. If run() throws, the
                // field keeps its value.
                Runnable runnable = (Runnable) LibraryFields.get(obj.getClass(), obj, "mRunnable");
                if (runnable != null) {
                    runnable.run();
                    LibraryFields.set(obj.getClass(), obj, "mRunnable", null);
                    return;
                }
                return;
            case 19:
                ((FullyDrawnReporter) obj).fullyDrawnReported();
                return;
            case 20:
                // Sends delayed process pause and stop events. ON_PAUSE is sent only when no
                // activity is resumed. ON_STOP is sent only when none is started and a pause was
                // already sent. For example, counters 0 and 0 send both events and set both flags,
                // while a resumed count of 1 with no earlier pause sends nothing.
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int resumedCounter = (Integer) LibraryFields.get(ProcessLifecycleOwner.class, owner, "mResumedCounter");
                LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
                if (resumedCounter == 0) {
                    LibraryFields.set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is dispatched only after mPauseSent has been set, and only when mStartedCounter is also 0.
                if ((Integer) LibraryFields.get(ProcessLifecycleOwner.class, owner, "mStartedCounter") == 0 && (Boolean) LibraryFields.get(ProcessLifecycleOwner.class, owner, "mPauseSent")) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    LibraryFields.set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
                    return;
                }
                return;
            case 21:
                loadEmojiFont();
                return;
            case 22:
                // The payload's updateLayoutParams method is invoked reflectively, by name.
                LibraryFields.call(obj, "updateLayoutParams");
                return;
            case 23:
                ((CarouselLayoutManager) obj).requestLayout();
                return;
            case 24:
                View view = (View) obj;
                // Asks the input method service to show the keyboard for this view, with the
                // SHOW_IMPLICIT flag.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 25:
                writeQueue();
                return;
            default:
                // Every id without its own case ends here. It logs that processing took too long,
                // then completes the request with a null result. trySetResult does not throw if
                // the request is already complete.
                IntentRequest request = (IntentRequest) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.trySetResult(null);
                return;
        }
    }
}
