/*
 * Handles taps on dialog buttons, where action picks one of three behaviours and the untyped
 * context and state fields are cast to whatever that behaviour needs. Action 0 logs a "rate_app"
 * analytics event, then uses the rating in an int ref to either open the app's store listing or
 * show a thanks toast. Action 1 hands an object ref's value to a FragmentCallback, and any other
 * value passes non-empty text to a Function1. Every path ends by dismissing the dialog.
 */
package app.drafts.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.listeners.FragmentActivitySupplier;
import app.ui.listeners.FragmentCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * For action 0 this is a Context, for 1 a FragmentCallback, and otherwise a Ref.ObjectRef
     * whose element holds the text; a mismatched type throws ClassCastException on click.
     */
    public final Object context;
    /**
     * For action 0 this is a Ref.IntRef rating, for 1 a Ref.ObjectRef, and otherwise a Function1.
     */
    public final Object state;
    public final Dialog dialog;

    public ActionClickListener(Object target, Object value, Dialog dialog, int action) {
        this.action = action;
        this.context = target;
        this.state = value;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = "rate_app";
        switch (this.action) {
            case 0:
                Context context = (Context) this.context;
                FragmentActivitySupplier fragmentActivitySupplier = new FragmentActivitySupplier(7, context);
                String tag = "chechking";
                Log.d(tag, "logAnalytic: " + str);
                // The lazy is built on every click and read at once, so the supplier runs each
                // time instead of being cached across clicks.
                Lazy lazy = LazyKt.lazy(fragmentActivitySupplier);
                ((FirebaseAnalytics) lazy.getValue()).logEvent(str, new Bundle());
                // Only high ratings are sent to the store page
                if (((Ref.IntRef) this.state).element >= 4) {
                    try {
                        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + ((Context) this.context).getApplicationContext().getPackageName());
                        context.startActivity(new Intent("android.intent.action.VIEW", parse));
                    } catch (Exception e) {
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Thanks for your Feedback", Toast.LENGTH_SHORT).show();
                }
                this.dialog.dismiss();
                return;
            case 1:
                ((FragmentCallback) this.context).invoke(((Ref.ObjectRef) this.state).element);
                this.dialog.dismiss();
                return;
            default:
                CharSequence charSequence = (CharSequence) ((Ref.ObjectRef) this.context).element;
                // Null or empty text skips the callback, but the dialog is still dismissed below.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    ((Function1) this.state).invoke(((Ref.ObjectRef) this.context).element);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
