package app.ui.listeners;

import android.widget.CalendarView;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Runs a notes search for the picked day and labels it with the weekday and ISO-style date.
 */
public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final CalendarObserverInvoker callbackObserver;
    public final ClanderFragment fragment;

    public CalendarDateChangeListener(ClanderFragment clanderFragment, CalendarObserverInvoker calendarObserverInvoker) {
        this.fragment = clanderFragment;
        this.callbackObserver = calendarObserverInvoker;
    }

    @Override // android.widget.CalendarView.OnDateChangeListener
    public final void onSelectedDayChange(CalendarView calendarView, int i, int i2, int i3) {
        Calendar calendar = Calendar.getInstance();
        // CalendarView and Calendar both use zero-based months, so month 0 is January and formats
        // as "01". The time of day stays at the current time.
        calendar.set(i, i2, i3);
        String format = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
        String format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        // The label joins the two formats with a comma and no space.
        String label = format + "," + format2;
        ((TextView) this.fragment.getBinding().dateLabel).setText(label);
        // The yyyy-MM-dd string is the search key, so the search depends on it matching how notes
        // are stored.
        this.fragment.getViewModel().searchNotes(format2);
        // The search starts first, then the result observer is registered.
        this.callbackObserver.invoke();
    }
}
