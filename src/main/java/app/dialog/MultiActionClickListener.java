/*
 * One click handler for several dialogs and lists, where kind picks the action and decides the
 * types of target and extra. A wrong pairing fails with ClassCastException at the first cast.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.Enterence_Fragment;

import java.io.File;

import bindings.FragmentEnterenceBinding;
import databinding.FragmentTodaysNoteBinding;
import app.ui.listeners.FragmentActivitySupplier;
import app.ui.listeners.FragmentConsumer;
import app.config.AppConstants;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.data.FolderEntity;
import app.data.NoteEntity;
import prefs.PreferenceStore;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Kind 0: target is a FolderListAdapter and extra a File; sends the file path with a
            // new FolderEntity to the adapter's listener.
            case 0:
                ((FolderListAdapter) this.target).actionListener.invoke(((File) this.extra).getPath(), new FolderEntity(0, "doe"));
                return;
            // Kind 1: passes the note in extra to a LanguageNotesAdapter's listener.
            case 1:
                ((Function1) ((LanguageNotesAdapter) this.target).listener).invoke((NoteEntity) this.extra);
                return;
            case 2:
                Enterence_Fragment enterence_Fragment = (Enterence_Fragment) this.target;
                // Kind 2: if the typed answer equals the stored "answer" preference, defaulting to
                // empty, sets the "resetpin" flag and navigates home; otherwise shows the
                // binding's error text.
                if (Intrinsics.areEqual(enterence_Fragment.getBinding().answerInput.getText().toString(), PreferenceStore.getString("answer", ""))) {
                    PreferenceStore.putBoolean("resetpin", true);
                    ((NavController) enterence_Fragment.navController.getValue()).navigate(R.id.action_enterence_fragment_to_home_Fragment);
                    return;
                }
                ((FragmentEnterenceBinding) this.extra).errorText.setVisibility(View.VISIBLE);
                return;
            case 3:
                // Kind 3: logs a "not_now" analytics event with an empty bundle through a lazily
                // obtained FirebaseAnalytics instance, then dismisses the dialog.
                FragmentActivity fragment = (FragmentActivity) this.target;
                Log.d("chechking", "logAnalytic: ".concat("not_now"));
                FragmentActivitySupplier fragmentActivitySupplier = new FragmentActivitySupplier(7, fragment);
                Lazy analytics = LazyKt.lazy(fragmentActivitySupplier);
                Bundle bundle = new Bundle();
                ((FirebaseAnalytics) analytics.getValue()).logEvent("not_now", bundle);
                ((Dialog) this.extra).dismiss();
                return;
            // Kind 4: passes the selected drawable to the consumer and closes the dialog.
            case 4:
                ((FragmentConsumer) this.target).invoke(Integer.valueOf(AppConstants.selectedDrawable));
                ((Dialog) this.extra).dismiss();
                return;
            // Kind 5: shows the selected drawable on the mood button, then closes the dialog.
            case 5:
                ((FragmentTodaysNoteBinding) this.target).moodButton.setImageResource(AppConstants.selectedDrawable);
                ((Dialog) this.extra).dismiss();
                return;
            case 6:
                // Kind 6: clears the start-screen flag and stored password, saves target as the
                // "method" preference and dismisses the alert.
                PreferenceStore.putBoolean("startscreen", false);
                PreferenceStore.putString("password", "");
                PreferenceStore.putString("method", String.valueOf((String) this.target));
                ((AlertDialog) this.extra).dismiss();
                return;
            // Kind 7: resets the shared reference to an empty string before closing the dialog.
            case 7:
                ((Ref.ObjectRef) this.target).element = "";
                ((Dialog) this.extra).dismiss();
                return;
            // Any other kind: cancels the dialog in target, then calls the callback in extra with
            // an empty string.
            default:
                ((Dialog) this.target).cancel();
                ((Function1) this.extra).invoke("");
                return;
        }
    }
}
