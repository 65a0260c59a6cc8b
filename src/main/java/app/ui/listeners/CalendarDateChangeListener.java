/*
 * Reacts to a day picked in the calendar. It shows the weekday and date in the fragment's label,
 * runs a note search for that date, and then re-registers the results observer through
 * CalendarObserverInvoker so the new results are shown.
 */
package app.ui.listeners;

import android.widget.CalendarView;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final CalendarObserverInvoker callbackObserver;
    public final ClanderFragment fragment;

    public CalendarDateChangeListener(ClanderFragment clanderFragment, CalendarObserverInvoker calendarObserverInvoker) {
        this.fragment = clanderFragment;
        this.callbackObserver = calendarObserverInvoker;
    }

    @Override // android.widget.CalendarView.OnDateChangeListener
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // CalendarView gives months starting from 0, as Calendar.set expects, so the month is
        // passed unchanged.
        calendar.set(year, month, dayOfMonth);
        String format = new SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.getTime());
        String isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        // The label is the weekday name, a comma with no space, then the yyyy-MM-dd date, which is
        // also the search key.
        String label = format + "," + isoDate;
        ((TextView) this.fragment.getBinding().dateLabel).setText(label);
        this.fragment.getViewModel().searchNotes(isoDate);
        this.callbackObserver.invoke();
    }
}
