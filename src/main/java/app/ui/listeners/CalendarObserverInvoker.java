package app.ui.listeners;

import app.logging.LogRegistry;
import app.functions.Function0;
import app.kotlin.Unit;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.fragments.ClanderFragment;

/**
 * Subscribes the calendar result list to the view model's searchResults, using EntryListObserver
 * kind 1.
 */
public final class CalendarObserverInvoker implements Function0 {
    public final LogRegistry binding;
    public final ClanderFragment fragment;

    public CalendarObserverInvoker(ClanderFragment clanderFragment, LogRegistry logRegistry) {
        this.fragment = clanderFragment;
        this.binding = logRegistry;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // Each call registers another observer. It is bound to the view lifecycle owner, so it
        // stops with the fragment's view, not with the fragment.
        this.fragment.getViewModel().searchResults.observe(this.fragment.getViewLifecycleOwner(), new CallbackObserver(0, new EntryListObserver(this.fragment, this.binding, 1)));
        return Unit.INSTANCE;
    }
}
