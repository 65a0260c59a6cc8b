/*
 * On each broadcast it receives, shows a short toast reading "Alarm" in the custom toast_layout.
 * The inflater comes from the MainActivity kept in AppSettings.alarmCallBack when one is set,
 * otherwise from the receiver's context, while the Toast itself is always built on the application
 * context.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes;

import settings.AppSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        MainActivity mainActivity = AppSettings.alarmCallBack;
        // While AppSettings.alarmCallBack is null (the process was killed and no activity runs),
        // the notice is built from the receiver's own context.
        LayoutInflater layoutInflater = mainActivity == null ? LayoutInflater.from(context) : mainActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // Inflated with a null parent because the view is handed to the Toast and not attached to
        // any hierarchy; toast_layout must contain R.id.txtSniper, or findViewById returns null
        // and setText throws.
        final View view = layoutInflater.inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(R.id.txtSniper)).setText("Alarm");
        // The Toast is tied to the application context whichever inflater was chosen above, and
        // setView puts the inflated layout in place of the default text.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
