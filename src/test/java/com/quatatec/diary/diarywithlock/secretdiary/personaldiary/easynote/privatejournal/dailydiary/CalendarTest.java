/*
 * Inserts three notes through the app's data jobs, then opens the calendar from the dashboard. It
 * checks which notes are listed for today, for an empty day and for another day, and then opens
 * one note. Day taps go through the month view's accessibility provider, since the days are
 * reached as virtual nodes and not as child views. After each tap, until waits for the background
 * query to land.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.DairyPageFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import app.notes.InsertNote;
import app.notes.NotesViewModel;

/** J12: the calendar lists the picked day's notes and opens one on the note page. */
public class CalendarTest extends AppHost {

    /** Taps a day of this month on the calendar, through its day cell's click as accessibility gives it. */
    private static boolean tapDay(View view, int day) {
        // Matched by simple class name, because the month view class is internal to the platform.
        if (view.getClass().getSimpleName().equals("SimpleMonthView")) {
            Calendar date = Calendar.getInstance();
            date.set(Calendar.DAY_OF_MONTH, day);
            // The provider's virtual view ids are used as day numbers, so node day must describe
            // that date before it is clicked.
            AccessibilityNodeProvider cells = view.getAccessibilityNodeProvider();
            // If the description is not that date, for example because this month view shows
            // another month, nothing is clicked and false sends the search on to the next view.
            return DateFormat.format("dd MMMM yyyy", date).toString()
                    .contentEquals(cells.createAccessibilityNodeInfo(day).getContentDescription())
                    && cells.performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
        }
        // Searches children depth first and stops at the first view that took the click.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapDay(((ViewGroup) view).getChildAt(i), day)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String date(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // The same yyyy-MM-dd form the notes store their date in, for the given day of the current
        // month.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    @Test
    public void pickedDayListsExactlyItsNotesAndOneOpens() throws InterruptedException {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Picks three different days of this month: if today is 1, the others are 2 and 3; if
        // today is 3, they are 1 and 2; otherwise they are 1 and 3.
        int other = today == 1 ? 2 : 1;
        int empty = today == 3 ? 2 : 3;
        MainActivity activity = dashboard();
        NotesViewModel viewModel = viewModel(activity);
        run(new InsertNote(viewModel, note("", "Morning", date(today)), null));
        run(new InsertNote(viewModel, note("", "Trip", date(other)), null));
        // Evening is in folder Work but dated today, so the calendar must list notes by date
        // whatever their folder.
        run(new InsertNote(viewModel, note("Work", "Evening", date(today)), null));
        activity.findViewById(R.id.calendar_layout).performClick();
        idle();
        ClanderFragment calendar = (ClanderFragment) LockTest.shown(activity);
        // The host's framework clock starts in 1970; the calendar shows today's month, as on a device.
        calendar.binding.calendarView.setDate(System.currentTimeMillis());
        RecyclerView list = calendar.binding.recyclerView;
        // The calendar opens on today and must show Morning and Evening in the order inserted,
        // without Trip.
        until(() -> texts(list, R.id.sizeText).size() == 2);
        assertEquals(Arrays.asList("Morning", "Evening"), texts(list, R.id.sizeText));

        // true shows that the tap found and clicked the empty day's cell.
        assertEquals(true, tapDay(calendar.binding.calendarView, empty));
        until(() -> calendar.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, calendar.binding.emptyLayout.getVisibility());
        assertEquals(Collections.emptyList(), texts(list, R.id.sizeText));
        // The label's part after its first comma must be the picked day in yyyy-MM-dd form.
        assertEquals(date(empty), calendar.binding.dateLabel.getText().toString().split(",")[1]);

        assertEquals(true, tapDay(calendar.binding.calendarView, other));
        until(() -> texts(list, R.id.sizeText).size() == 1);
        assertEquals(Arrays.asList("Trip"), texts(list, R.id.sizeText));
        assertEquals(View.GONE, calendar.binding.emptyLayout.getVisibility());
        row(list, R.id.sizeText, "Trip").performClick();
        idle();
        // Tapping the listed row opens the note page, the saveNotesFragment destination, filled
        // with that note's title and body.
        assertEquals(R.id.saveNotesFragment, destination(activity));
        DairyPageFragment page = (DairyPageFragment) LockTest.shown(activity);
        assertEquals("Trip", page.getBinding().titleEdit.getText().toString());
        assertEquals("Trip body", page.getBinding().noteEdit.getText().toString());
    }
}
