package app.notes;

import G4.D_2;
import G4.M;
import G4.w_2;

import android.app.Application;

import androidx.lifecycle.B_2;
import androidx.lifecycle.S_2;

import model.NoteEntity;

import repository.NoteRepository;

import java.util.ArrayList;

/**
 * Each holder field is filled by its own loader. The repository is the only source these loaders
 * read from.
 */
public final class NotesViewModel extends S_2 {
   public final B_2 folderLists;
   public final B_2 folderNotes;
   public final B_2 iconDetails;
   public final B_2 iconIds;
   public final B_2 noteDetail;
   public final B_2 notes;
   public final B_2 pendingNotes;
   public final NoteRepository repository;
   public final B_2 searchResults;

   public NotesViewModel(Application application, NoteRepository notesRepository) {
      super();
      x4.i_2.f(notesRepository, "notesRepository");
      this.repository = notesRepository;
      this.notes = new B_2();
      this.pendingNotes = new B_2();
      this.folderLists = new B_2();
      this.folderNotes = new B_2();
      this.noteDetail = new B_2();
      this.searchResults = new B_2();
      this.iconIds = new B_2();
      this.iconDetails = new B_2();
   }

   /**
    * Starts LoadAllFolders with a new empty list. Unlike the other methods, this one posts nothing
    * directly.
    */
   public final void loadNotes() {
      ArrayList folders = new ArrayList();
      w_2.i(M.a, D_2.b, new LoadAllFolders(this, folders, null), 2);
   }

   /**
    * The folder name is checked before anything starts. A fresh list goes to the loader for every
    * call.
    */
   public final void loadNotes(String foldername) {
      x4.i_2.f(foldername, "foldername");
      ArrayList folderNotesList = new ArrayList();
      w_2.i(w_2.a(D_2.b), null, new LoadNotesByFolder(this, foldername, folderNotesList, null), 3);
      this.folderNotes.f(folderNotesList);
   }

   public final void searchNotes(String query) {
      ArrayList results = new ArrayList();
      w_2.i(w_2.a(D_2.b), null, new LoadNotesByDate(this, query, results, null), 3);
      this.searchResults.f(results);
   }

   /**
    * Hands the note to UpdateNote and returns without waiting for it to finish.
    */
   public final void updateNote(NoteEntity note) {
      x4.i_2.f(note, "note");
      w_2.i(w_2.a(D_2.b), null, new UpdateNote(this, note, null), 3);
   }
}
