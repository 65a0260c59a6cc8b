package app.notes;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.FolderEntity;
import app.data.NoteEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import repository.NoteRepository;

import java.util.ArrayList;

/**
 * Each holder field is filled by its own loader. The repository is the only source these loaders
 * read from.
 */
public final class NotesViewModel extends ViewModel {
   public final MutableLiveData folders;
   public final MutableLiveData folderNotes;
   public final MutableLiveData iconDetails;
   public final MutableLiveData iconIds;
   public final MutableLiveData selectedNote;
   /** The note page reads selectedNote under this name. */
   public final MutableLiveData noteDetail;
   public final MutableLiveData notes;
   public final MutableLiveData pendingNotes;
   public final NoteRepository repository;
   public final MutableLiveData searchResults;

   public NotesViewModel(Application application, NoteRepository notesRepository) {
      super();
      Intrinsics.checkNotNullParameter(notesRepository, "notesRepository");
      this.repository = notesRepository;
      this.notes = new MutableLiveData();
      this.pendingNotes = new MutableLiveData();
      this.folders = new MutableLiveData();
      this.folderNotes = new MutableLiveData();
      this.selectedNote = new MutableLiveData();
      this.noteDetail = this.selectedNote;
      this.searchResults = new MutableLiveData();
      this.iconIds = new MutableLiveData();
      this.iconDetails = new MutableLiveData();
   }

   /**
    * Starts LoadAllFolders with a new empty list; the loader posts it to folders once filled.
    */
   public final void loadNotes() {
      ArrayList folders = new ArrayList();
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAllFolders(this, folders, null));
   }

   /**
    * The folder name is checked before anything starts. A fresh list goes to the loader for every
    * call, and the loader posts it to folderNotes once filled.
    */
   public final void selectFolder(String foldername) {
      Intrinsics.checkNotNullParameter(foldername, "foldername");
      ArrayList folderNotesList = new ArrayList();
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotesByFolder(this, foldername, folderNotesList, null));
   }

   public final void searchNotes(String query) {
      ArrayList results = new ArrayList();
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotesByDate(this, query, results, null));
   }

   /**
    * Hands the note to UpdateNote and returns without waiting for it to finish.
    */
   public final void saveNote(NoteEntity note) {
      Intrinsics.checkNotNullParameter(note, "note");
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNote(this, note, null));
   }

   /** Adds a folder of this name (InsertFolder), without waiting for it. */
   public final void addFolder(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertFolder(this, new FolderEntity(0, name), null));
   }

   /** Reloads every saved note into notes (NotesLoader) and the folders into folders. */
   public final void refresh() {
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotesLoader(this, new ArrayList(), null));
      loadNotes();
   }
}
