package utils

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.ApplicationClass

/** The screens' shared helpers: the child-view lookup of their hand-written bindings, the app context and event logging. */
fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

fun getAppContext(): Context = ApplicationClass.getContext()

/** Logs an analytics event without parameters. */
fun logEvent(context: Context, name: String) {
    FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
}
