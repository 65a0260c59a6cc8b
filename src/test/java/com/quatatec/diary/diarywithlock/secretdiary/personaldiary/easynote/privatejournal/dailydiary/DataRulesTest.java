/*
 * Runs the app's data jobs directly against a Room database, with no screen involved. Each job
 * runs to completion on the IO dispatcher through run, and the loader jobs fill the view model's
 * lists, which the tests then read. Entities are compared field by field through reflection, and
 * raw SQL through column checks what the tables hold.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.FolderEntity;
import app.data.NoteEntity;
import app.notes.InsertEntity;
import app.notes.InsertFolder;
import app.notes.InsertNote;
import app.notes.LoadAllFolders;
import app.notes.LoadDraftsJob;
import app.notes.NotesLoader;
import app.notes.NotesViewModel;
import app.notes.UpdateFolder;
import app.notes.UpdateNote;
import models.DraftItem;
import repository.NoteRepository;
import settings.AppSettings;

/** The data jobs the lists rest on: every column kept, Update writes the same row, a renamed folder takes its notes along. */
public class DataRulesTest extends AppHost {

    private NotesViewModel viewModel;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        NotesDatabase.instance = AppSettings.buildDatabase(app);
        viewModel = new NotesViewModel(app, new NoteRepository(7, NotesDatabase.instance));
    }

    /** Each public field of an entity, by name, to compare one that went through the table with the one that went in. */
    private static String fields(Object entity) throws IllegalAccessException {
        StringBuilder text = new StringBuilder();
        // getFields returns public fields, inherited ones included; skipping static ones leaves
        // only the per-row values, each printed as name=value.
        for (Field field : entity.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                text.append(field.getName()).append('=').append(field.get(entity)).append(' ');
            }
        }
        return text.toString();
    }

    private static Object only(Object list) {
        // Fails unless the list holds exactly one element, which is then returned.
        assertEquals(1, ((List) list).size());
        return ((List) list).get(0);
    }

    @Test
    public void noteAndDraftKeepEveryColumnAndUpdateRewritesTheNotesRow() throws Exception {
        // Every numeric field gets a distinct value from 1 to 13, so a value stored into or read
        // from the wrong field makes the two printouts differ.
        NoteEntity note = new NoteEntity(7, "Work", "Title", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
                "photo", "drawing", "May", "3", "10:5 AM", "body", "2024-05-03");
        run(new InsertNote(viewModel, note, null));
        run(new NotesLoader(viewModel, new ArrayList(), null));
        idle();
        assertEquals(fields(note), fields(only(viewModel.notes.getValue())));

        note.content = "changed";
        note.completedate = "2024-05-04";
        // The list must still hold one row equal to the changed note: a second row fails the size
        // check, and a stale row fails the comparison.
        run(new UpdateNote(viewModel, note, null));
        run(new NotesLoader(viewModel, new ArrayList(), null));
        idle();
        assertEquals(fields(note), fields(only(viewModel.notes.getValue())));

        DraftItem draft = new DraftItem(4, "Draft", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                "photo", "drawing", "May", "3", "9:30 AM", "text", "2024-05-03");
        run(new InsertEntity(viewModel, draft, null));
        run(new LoadDraftsJob(viewModel, new ArrayList(), null));
        idle();
        assertEquals(fields(draft), fields(only(viewModel.pendingNotes.getValue())));
    }

    @Test
    public void renamedFolderTakesOnlyItsNotesAlong() throws Exception {
        run(new InsertFolder(viewModel, new FolderEntity(0, "Work"), null));
        run(new InsertFolder(viewModel, new FolderEntity(0, "Home"), null));
        run(new InsertNote(viewModel, note("Work", "Plan", "2024-05-03"), null));
        run(new InsertNote(viewModel, note("Home", "Chores", "2024-05-03"), null));
        run(new InsertNote(viewModel, note("", "Loose", "2024-05-03"), null));
        run(new LoadAllFolders(viewModel, new ArrayList(), null));
        idle();
        // The first loaded folder is taken to be Work, which the rename check below relies on.
        FolderEntity work = (FolderEntity) ((List) viewModel.folders.getValue()).get(0);

        // A new entity with Work's id and a new name, so the update targets Work's row.
        run(new UpdateFolder(viewModel, new FolderEntity(work.id, "Job"), null));
        assertEquals(Arrays.asList("Job", "Home"), column("SELECT name FROM folders ORDER BY id"));
        // folderId holds the folder's name: Work's note moves to Job, Home's keeps Home, and the
        // note with no folder gives "Loose:" with nothing after the colon.
        assertEquals(Arrays.asList("Plan:Job", "Chores:Home", "Loose:"), column("SELECT tittle || ':' || folderId FROM notes ORDER BY id"));
    }
}
