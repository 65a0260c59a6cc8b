/*
 * Supplies a navigation controller, an analytics instance or a fully-drawn report, picked by an
 * integer kind held with an untyped target. Kinds 0 to 6 each expect one fragment class and look
 * up the nav controller through that fragment's host activity. Kind 7 expects a Context, and any
 * other kind expects a ComponentActivity. Because the target is stored as Object, only the callers
 * keep kind and target matched.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.util.ViewUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DashboardFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Folder_Note_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SaveNotes_Fragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SettingFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.SildeMenuFragment;

public final class FragmentActivitySupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Cast on each invoke to the class the kind demands, so a mismatch fails there with a
     * ClassCastException, not at construction.
     */
    public final Object target;

    public FragmentActivitySupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** The dashboard's form: the fragment first, then the kind. */
    public FragmentActivitySupplier(Fragment fragment, int i) {
        // Only swaps the argument order; the fragment becomes the target.
        this(i, fragment);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment has no host, so
                // kinds 0 to 6 must be invoked while it is attached; each of these cases follows
                // this same path.
                FragmentActivity requireActivity = ((ClanderFragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity);
            case 1:
                FragmentActivity requireActivity2 = ((DairyPageFragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity2);
            case 2:
                FragmentActivity requireActivity3 = ((DashboardFragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity3);
            case 3:
                FragmentActivity requireActivity4 = ((Folder_Note_Fragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity4);
            case 4:
                FragmentActivity requireActivity5 = ((SaveNotes_Fragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity5);
            case 5:
                FragmentActivity requireActivity6 = ((SettingFragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity6);
            case 6:
                FragmentActivity requireActivity7 = ((SildeMenuFragment) this.target).requireActivity();
                return ViewUtils.findNavControllerFromActivity(requireActivity7);
            case 7:
                // The target is only cast to Context here, so any context may be passed for this
                // kind.
                return FirebaseAnalytics.getInstance((Context) this.target);
            default:
                ((ComponentActivity) this.target).reportFullyDrawn();
                // Tells the platform the activity has finished drawing; null is returned since
                // there is nothing to supply.
                return null;
        }
    }
}
