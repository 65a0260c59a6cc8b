/*
 * Calls AlarmReceiver.onReceive directly rather than sending a broadcast. It then runs the main
 * looper so the toast the receiver posts is shown, and reads the toast's custom view. The first
 * test also starts AlarmDialogActivity on its own. The second checks that the toast still appears
 * when the receiver gets only the application context.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.AlarmDialogActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.AlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;

/** J14: the alarm broadcast's toast and the alarm dialog activity. */
public class AlarmTest extends AppHost {

    @Test
    public void alarmBroadcastShowsToastAndDialogActivityOpens() {
        // launch runs MainActivity's onCreate, which sets the activity fields in AppSettings that
        // the receiver may use.
        MainActivity activity = launch();
        new AlarmReceiver().onReceive(activity, new Intent());
        idle();
        // The toast uses a custom layout, so its text is read from the txtSniper view and not from
        // the toast's plain text.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.txtSniper);
        assertEquals("Alarm", text.getText().toString());
        // setup drives the activity through create, start and resume, and it must not finish
        // itself along the way.
        assertFalse(Robolectric.buildActivity(AlarmDialogActivity.class).setup().get().isFinishing());
    }

    @Test
    public void alarmAfterTheAppWasClosedStillShowsItsToast() {
        // A killed process keeps no activity for the receiver.
        AppSettings.alarmCallBack = null;
        // Only the application context is given here, so showing the toast must not depend on an
        // activity.
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.txtSniper);
        assertEquals("Alarm", text.getText().toString());
    }
}
