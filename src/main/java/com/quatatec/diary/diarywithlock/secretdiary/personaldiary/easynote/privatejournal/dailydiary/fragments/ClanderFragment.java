/*
 * Shows a calendar and a list of the notes for the picked day. onCreateView inflates the views and
 * gets the NotesViewModel scoped to the activity. onViewCreated then wires Back, the list layout
 * and a CalendarDateChangeListener that carries a CalendarObserverInvoker for this binding, and it
 * calls that listener once itself for today.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logging.FragmentCalendarBinding;
import app.notes.NotesViewModel;
import app.ui.listeners.CalendarDateChangeListener;
import app.ui.listeners.CalendarObserverInvoker;
import app.ui.listeners.FragmentActivitySupplier;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Calendar screen: picking a day lists that day's notes; tapping one opens it in the note page.
 */
public final class ClanderFragment extends Fragment {
    public FragmentCalendarBinding binding;
    public NotesViewModel viewModel;
    /**
     * Created on first access through FragmentActivitySupplier kind 0, not while the fragment is
     * constructed.
     */
    public final Lazy navController = LazyKt.lazy(new FragmentActivitySupplier(0, this));

    public final FragmentCalendarBinding getBinding() {
        return this.binding;
    }

    public final NotesViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentCalendarBinding.inflate(inflater, container);
        // The activity's shared NotesViewModel.
        this.viewModel = new ViewModelProvider(requireActivity()).get(NotesViewModel.class);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back goes through the activity's own back handling, as the system Back key would.
        this.binding.backIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        CalendarDateChangeListener listener = new CalendarDateChangeListener(this, new CalendarObserverInvoker(this, this.binding));
        this.binding.calendarView.setOnDateChangeListener(listener);
        // The calendar opens on today, so today's notes are listed at once.
        Calendar today = Calendar.getInstance();
        // CalendarView reports only changes, so the listener is called by hand here.
        // Calendar.MONTH is zero-based, as the listener expects, so March arrives as 2.
        listener.onSelectedDayChange(this.binding.calendarView, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
