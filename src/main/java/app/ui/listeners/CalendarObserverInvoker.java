package app.ui.listeners;

import app.logging.FragmentCalendarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;

/**
 * Subscribes the calendar result list to the view model's searchResults, using EntryListObserver
 * kind 1.
 */
public final class CalendarObserverInvoker implements Function0 {
    public final FragmentCalendarBinding binding;
    public final ClanderFragment fragment;

    public CalendarObserverInvoker(ClanderFragment clanderFragment, FragmentCalendarBinding binding) {
        this.fragment = clanderFragment;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call replaces the observer registered before, so one result list is shown once. It
        // is bound to the view lifecycle owner, so it stops with the fragment's view.
        this.fragment.getViewModel().searchResults.removeObservers(this.fragment.getViewLifecycleOwner());
        this.fragment.getViewModel().searchResults.observe(this.fragment.getViewLifecycleOwner(), new CallbackObserver(0, new EntryListObserver(this.fragment, this.binding, 1)));
        return Unit.INSTANCE;
    }
}
