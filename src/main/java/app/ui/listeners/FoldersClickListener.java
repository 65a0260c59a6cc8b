/*
 * Click handler for the folders screen whose action depends on kind. Kind 0 goes back through the
 * hosting activity. Any other value logs a "create_folder" analytics event and then opens an input
 * dialog bound to the fragment's view model, with a FragmentCallback of kind 2 as its callback.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.ViewUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folders_Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FoldersClickListener implements View.OnClickListener {

    public final int kind;
    public final Folders_Fragment fragment;

    public FoldersClickListener(Folders_Fragment folders_fragment, int i) {
        kind = i;
        fragment = folders_fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so this must run only while the fragment is attached to an activity.
                fragment.requireActivity().onBackPressed();
                break;
            default:
                Folders_Fragment folders_fragment = fragment;
                Context requireContext = folders_fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Only writes a debug log line under the tag "chechking"; the analytics event
                // itself is sent below.
                Log.d("chechking", "logAnalytic: ".concat("create_folder"));
                // A new provider and lazy are built on every click, and the event is sent with an
                // empty Bundle, so it carries no parameters.
                FragmentActivitySupplier analyticsProvider = new FragmentActivitySupplier(7, requireContext);
                Lazy lazy = LazyKt.lazy(analyticsProvider);
                Bundle bundle = new Bundle();

                // getValue runs the supplier on this first access, and the cast requires it to
                // yield a FirebaseAnalytics instance.
                FirebaseAnalytics analytics = (FirebaseAnalytics) lazy.getValue();
                analytics.logEvent("create_folder", bundle);
                Context dialogContext = folders_fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                // The dialog gets a freshly required context. Like requireActivity, requireContext
                // throws if the fragment has been detached since the click.
                ViewUtils.showInputDialog(dialogContext, folders_fragment.getViewModel(), new FragmentCallback(folders_fragment, 2));
                break;
        }
    }
}
