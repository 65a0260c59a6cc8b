/*
 * Runs the splash screen. onCreateView binds the layout, starts a remote config fetch chain with a
 * zero minimum fetch interval, and starts UXCam with screen recording and crash reporting.
 * onViewCreated logs open events, increments a persisted start counter, schedules a task after
 * delayMillis on a main-thread handler, and wires a skip button that starts disabled. The handler
 * is shared with onDestroyView, which clears every pending callback so the delayed task cannot run
 * once the view is gone.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import remoteconfig.ConfigListener;
import utils.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import remoteconfig.ConfigSettings;
import remoteconfig.FetchTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigHolder;
import remoteconfig.ResultMapper;

import configfetch.ConfigCore;
import configfetch.ConfigFetch;

import components.AppComponents;

import executors.DirectExecutor;


import app.tasks.DispatchTask;

import prefs.PreferenceStore;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textview.MaterialTextView;
import com.uxcam.UXCam;

import listeners.BackListener;

import java.util.HashMap;
import java.util.concurrent.Executor;

import splash.SplashBinding;

import uxconfig.UXCamConfig;
import uxconfig.UXCamConfigBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentSplash extends Fragment {

    /**
     * Fixed at 8000 ms, so the posted task runs 8 seconds after onViewCreated unless the view is
     * destroyed first.
     */
    public final long delayMillis;
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SplashBinding binding;

    public FragmentSplash() {
        delayMillis = 8000L;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing container lets the root take its layout params, while attachToRoot false leaves
        // attaching to the fragment manager.
        View view = inflater.inflate(2131558471, container, false);
        int missingId = 2131361797;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131361797);
        if (animationView != null) {
            missingId = 2131362001;
            // This view and the next two are only checked for presence; the binding keeps the
            // animation, skip button and title.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362001) != null) {
                missingId = 2131362026;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362026) != null) {
                    missingId = 2131362172;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362172) != null) {
                        missingId = 2131362177;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362177) != null) {
                            missingId = 2131362504;
                            MaterialTextView skipButton = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362504);
                            if (skipButton != null) {
                                missingId = 2131362539;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131362539);
                                if (titleView != null) {
                                    this.binding = new SplashBinding((ConstraintLayout) view, animationView, skipButton, titleView);
                                    Context context = requireContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                    RemoteConfig remoteConfig = ((RemoteConfigHolder) AppComponents.getInstance()
                                            .get(RemoteConfigHolder.class)).getDefault();
                                    Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                                    // Apply a zero minimum fetch interval, then fetch and activate the config
                                    ConfigSettings builder = new ConfigSettings();
                                    // Fallback for the stored interval read below when no value
                                    // has been saved yet.
                                    long defaultInterval = ConfigCore.defaultFetchInterval;
                                    builder.minimumFetchInterval = 0L;
                                    ConfigSettings settings = new ConfigSettings();
                                    settings.minimumFetchInterval = builder.minimumFetchInterval;
                                    // Applies the zero-interval settings on remoteConfig's
                                    // executor. The returned task is not waited on here.
                                    FetchTask applySettings = new FetchTask(0, remoteConfig, settings);
                                    Executor executor = remoteConfig.executor;
                                    Tasks.call(executor, applySettings);
                                    ConfigCore fetchHandler = remoteConfig.fetchHandler;
                                    // Reads the saved minimum interval in seconds, or
                                    // defaultInterval if the key is absent.
                                    long fetchInterval = fetchHandler.metadata.preferences
                                            .getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                                    // Copies the custom headers before adding the fetch-type
                                    // header, so fetchHandler.customHeaders itself is left
                                    // unchanged.
                                    HashMap headers = new HashMap<>(fetchHandler.customHeaders);
                                    headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                                    Task fetchedConfigsTask = fetchHandler.fetchedConfigs.get();
                                    ConfigFetch configFetch = new ConfigFetch(fetchHandler, fetchInterval, headers);
                                    // The chain runs ConfigFetch on the fetch handler's executor
                                    // once the stored configs task completes. On success,
                                    // ResultMapper runs on the completing thread and then
                                    // ConfigListener runs on remoteConfig's executor. The final
                                    // listener is scoped to the activity, so it is dropped when
                                    // that activity stops, and the cast requires the fragment's
                                    // context to be an Activity.
                                    fetchedConfigsTask.continueWithTask(fetchHandler.executor, configFetch)
                                            .onSuccessTask(DirectExecutor.INSTANCE, new ResultMapper(0, (byte) 0))
                                            .onSuccessTask(executor, new ConfigListener(remoteConfig))
                                            .addOnCompleteListener((Activity) context, new ConfigListener(context, remoteConfig));
                                    UXCamConfigBuilder configBuilder = new UXCamConfigBuilder();
                                    configBuilder.screenRecordingEnabled = true;
                                    configBuilder.crashReportingEnabled = true;
                                    // Runs on every view creation, so recreating the splash view
                                    // starts UXCam again.
                                    UXCam.startWithConfiguration(new UXCamConfig(configBuilder));
                                    SplashBinding splashBinding = this.binding;
                                    if (splashBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ConstraintLayout root = (ConstraintLayout) splashBinding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the missing view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token removes every callback and message queued on this handler, including the
        // delayed DispatchTask.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        AppUtilsKt.logEvent(context, "Splash_view");
        // Initialises the preference store lazily before each read, using the application context.
        if (PreferenceStore.preferences == null) {
            PreferenceStore.init(AppUtilsKt.getAppContext());
        }
        // Reads the stored count, defaulting to 0, then writes it back plus one; on a first launch
        // 0 becomes 1.
        PreferenceStore.putInt(PreferenceStore.getPreferences().getInt("numberOfStarts", 0) + 1, "numberOfStarts");
        if (PreferenceStore.preferences == null) {
            PreferenceStore.init(AppUtilsKt.getAppContext());
        }
        // Reads the count back to build the event name, so the third start logs "3_Open".
        String starts = String.valueOf(PreferenceStore.getPreferences().getInt("numberOfStarts", 0));
        Context openContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(openContext, "requireContext(...)");
        AppUtilsKt.logEvent(openContext, starts + "_Open");
        // Posts DispatchTask variant 8 to run after delayMillis; onDestroyView cancels it if the
        // view goes away first.
        this.handler.postDelayed(new DispatchTask(8, this), this.delayMillis);
        SplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The skip button is disabled before its click listener is attached below.
        splashBinding.skipButton.setEnabled(false);
        SplashBinding skipBinding = this.binding;
        if (skipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BackListener skipListener = new BackListener(7, this);
        ((MaterialTextView) skipBinding.skipButton).setOnClickListener(skipListener);
    }
}
