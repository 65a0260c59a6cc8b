/*
 * Top-level helpers: one returns the application-wide context, the other sends a named analytics
 * event.
 */
package utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.ApplicationClass

/** The screens' shared helpers: the app context and event logging. */
fun getAppContext(): Context = ApplicationClass.getContext()

/** Logs an analytics event without parameters. */
fun logEvent(context: Context, name: String) {
    // getInstance returns the app's shared analytics object, and the empty Bundle sends the event
    // with no parameters.
    FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
}
