/*
 * Builds a new NotesViewModel from the stored application and repository, whatever class is
 * requested.
 */
package session.handlers;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notes.NotesViewModel;

import repository.NoteRepository;

/** The factory MainActivity hands to ViewModelProvider: makes the NotesViewModel. */
public final class NotesViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final NoteRepository repository;

    public NotesViewModelFactory(Application application, NoteRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so a request for a class that NotesViewModel is not fails only
        // where the result is used.
        return (T) new NotesViewModel(this.application, this.repository);
    }
}
