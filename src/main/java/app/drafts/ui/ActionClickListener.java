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

/**
 * One listener covers three actions. The runtime types of context, state and dialog depend on
 * action, and a mismatched type throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object context;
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
                k4.j_2 lazy = new k4.j_2(fragmentActivitySupplier);
                ((FirebaseAnalytics) lazy.getValue()).a.zza(str, new Bundle());
                // Only high ratings are sent to the store page
                if (((x4.o_2) this.state).a >= 4) {
                    // If no app can open the store link, startActivity throws. The catch shows the
                    // exception message instead of crashing.
                    try {
                        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + ((Context) this.context).getApplicationContext().getPackageName());
                        context.startActivity(new Intent("android.intent.action.VIEW", parse));
                    } catch (Exception e) {
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Thanks for your Feedback", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every path, including a failed launch and a low
                // rating.
                this.dialog.dismiss();
                return;
            case 1:
                ((FragmentCallback) this.context).i(((x4.p_2) this.state).a);
                ((f.h_2) this.dialog).dismiss();
                return;
            // Here context holds the text and state receives it. Null or empty text skips the
            // call, but the dialog still closes.
            default:
                CharSequence charSequence = (CharSequence) ((x4.p_2) this.context).a;
                if (!(charSequence == null || charSequence.length() == 0)) {
                    ((w4.l_2) this.state).i(((x4.p_2) this.context).a);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
