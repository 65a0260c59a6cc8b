/*
 * Builds the dashboard screen. onCreateView inflates a layout, checks that each required child
 * view exists, and wraps six of them in a DashboardBinding kept in the binding field. Once the
 * binding exists, it requires AppSettings.splashCallback to be set, schedules a SplashRunnable on
 * the main thread, logs a Dashboard_Landed analytics event, and attaches DashboardClickListener
 * instances, told apart by an index, to five bound views and the header settings text. getBinding
 * is the checked accessor for that field, so it only works after onCreateView has assigned it. If
 * a required view is absent, the method throws instead of returning a view.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import tasks.SplashRunnable;
import androidx.viewbinding.ViewBindings;

import app.ui.listeners.DashboardClickListener;
import app.ui.listeners.FragmentActivitySupplier;

import bindings.DashboardBinding;


import settings.AppSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragment extends Fragment {
    /**
     * Kotlin Lazy: the FragmentActivitySupplier given this fragment and index 2 runs only on the
     * first getValue, not when the fragment is constructed.
     */
    public final Lazy navController;
    /**
     * Set in onCreateView once every required view is found; it is null until then, which
     * getBinding turns into an exception.
     */
    public DashboardBinding binding;

    public DashboardFragment() {
        FragmentActivitySupplier fragmentActivitySupplier = new FragmentActivitySupplier(this, 2);
        this.navController = LazyKt.lazy(fragmentActivitySupplier);
    }

    /**
     * Never returns null: before onCreateView assigns the field, the call throws
     * UninitializedPropertyAccessException naming binding, and the trailing throw null is never
     * reached.
     */
    public final DashboardBinding getBinding() {
        DashboardBinding dashboardBinding = this.binding;
        if (dashboardBinding != null) {
            return dashboardBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent and not attached; the fragment system adds the returned root
        // to its container itself.
        View view = getLayoutInflater().inflate(2131558461, null, false);
        // Each required child view is looked up in turn; i holds the id reported when one is missing.
        int i = 2131361931;
        // This FrameLayout, like the other views tested only against null below, must exist in the
        // layout but is not kept in the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131361931) != null) {
            i = 2131362013;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362013);
            if (firstLayout != null) {
                i = 2131362055;
                ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362055);
                if (secondLayout != null) {
                    i = 2131362058;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362058) != null) {
                        i = 2131362124;
                        ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362124);
                        if (thirdLayout != null) {
                            i = 2131362172;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362172) != null) {
                                i = 2131362178;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362178) != null) {
                                    i = 2131362179;
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362179) != null) {
                                        i = 2131362180;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362180) != null) {
                                            i = 2131362181;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362181) != null) {
                                                i = 2131362268;
                                                TextView actionText = (TextView) ViewBindings.findChildViewById(view, 2131362268);
                                                if (actionText != null) {
                                                    i = 2131362434;
                                                    ConstraintLayout fourthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                            2131362434);
                                                    if (fourthLayout != null) {
                                                        i = 2131362551;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362551) != null) {
                                                            i = 2131362562;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362562) != null) {
                                                                i = 2131362563;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362563) != null) {
                                                                    i = 2131362564;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362564) != null) {
                                                                        i = 2131362565;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362565) != null) {
                                                                            i = 2131362566;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362566) != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // the root must be a ConstraintLayout, and only six
                                                                                // of the found views are kept.
                                                                                this.binding = new DashboardBinding((ConstraintLayout) view, firstLayout,
                                                                                        secondLayout, thirdLayout, actionText, fourthLayout);
                                                                                // Precondition: AppSettings.splashCallback must
                                                                                // already be set elsewhere; if it is null, the
                                                                                // screen throws UninitializedPropertyAccessException
                                                                                // before any listener is attached.
                                                                                if (AppSettings.splashCallback == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("splashcallback");
                                                                                    throw null;
                                                                                }
                                                                                // Posted to the main looper, so SplashRunnable(1)
                                                                                // runs about 250 ms later on the UI thread, after
                                                                                // this method has returned the view.
                                                                                new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(1), 250L);
                                                                                Context requireContext = requireContext();
                                                                                Log.d("chechking", "logAnalytic: ".concat("Dashboard_Landed"));
                                                                                // A new Lazy is made and read at once on the next
                                                                                // line, so the supplier yields a FirebaseAnalytics
                                                                                // instance each time the view is created; the event
                                                                                // carries an empty Bundle.
                                                                                Lazy analytics = LazyKt.lazy(new FragmentActivitySupplier(7, requireContext));
                                                                                Bundle params = new Bundle();
                                                                                ((FirebaseAnalytics) analytics.getValue()).logEvent("Dashboard_Landed", params);
                                                                                // Each listener gets this fragment and an index from
                                                                                // 0 to 4, one per bound view; the index is the only
                                                                                // thing that differs between them.
                                                                                getBinding().actionText.setOnClickListener(new DashboardClickListener(this, 0));
                                                                                getBinding().firstLayout.setOnClickListener(new DashboardClickListener(this, 1));
                                                                                getBinding().fourthLayout.setOnClickListener(new DashboardClickListener(this, 2));
                                                                                getBinding().thirdLayout.setOnClickListener(new DashboardClickListener(this, 3));
                                                                                getBinding().secondLayout.setOnClickListener(new DashboardClickListener(this, 4));
                                                                                // The header's Settings opens the settings screen, the way to the lock set-up and the language screen.
                                                                                view.findViewById(R.id.settings_text).setOnClickListener(new DashboardClickListener(this, 5));
                                                                                // getBinding().root is the same inflated view, now
                                                                                // returned for the fragment to display.
                                                                                return getBinding().root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null: i already holds that view's id, because each id is
        // assigned before its lookup. For example, if the first two lookups succeed and the third
        // fails, the message names the third id's resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
