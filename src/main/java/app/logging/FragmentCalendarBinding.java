/*
 * Inflates the calendar layout against the given parent without attaching it, then looks up its
 * views once into final fields. Because attachToRoot is false, the parent only supplies layout
 * params for root, and the caller must attach or return root itself.
 */
package app.logging;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.R;

/**
 * View binding of the calendar screen (layout fragment_calendar).
 */
public final class FragmentCalendarBinding {
    public final ConstraintLayout root;
    public final ImageView backIcon;
    public final CalendarView calendarView;
    public final TextView dateLabel;
    public final RecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;

    /**
     * Lookups use the layout's ids: backIcon is back_image, recyclerView is calendarRecycler and
     * dateLabel is dateLabel.
     */
    private FragmentCalendarBinding(ConstraintLayout root) {
        this.root = root;
        this.backIcon = root.findViewById(R.id.back_image);
        this.calendarView = root.findViewById(R.id.calendarView);
        this.dateLabel = root.findViewById(R.id.dateLabel);
        this.recyclerView = root.findViewById(R.id.calendarRecycler);
        this.emptyLayout = root.findViewById(R.id.emptyLayout);
    }

    public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new FragmentCalendarBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_calendar, parent, false));
    }
}
