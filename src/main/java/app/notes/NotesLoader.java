/*
 * Coroutine body that reads every row of the notes table through Room and posts the notes to the
 * view model's notes LiveData. invokeSuspend runs a blocking query, maps each cursor row to a
 * NoteEntity, closes the cursor and releases the query. It then copies each entity field by field
 * into the list held in notes. That list is shared: create hands the same list to the new
 * instance, so the list given to the constructor is the one that ends up posted. invoke builds an
 * instance and runs the body at once, since it never suspends.
 */
package app.notes;

import kotlin.ResultKt;
import app.data.DatabaseHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.database.Cursor;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.data.NoteEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Target list; loaded rows are appended to whatever it already holds, so a list reused for a
    * second run ends up with each note twice.
    */
   public final ArrayList notes;
   public final NotesViewModel viewModel;

   /**
    * Takes the list the notes are appended to; the constructor below supplies a new empty one.
    */
   public NotesLoader(NotesViewModel viewModel, ArrayList notes, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.notes = notes;
   }

   /** As the note page starts it: into a new empty list. */
   public NotesLoader(NotesViewModel viewModel, Continuation continuation) {
      this(viewModel, new ArrayList(), continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs synchronously on the calling thread, which NotesViewModel.refresh sets to the IO
      // dispatcher.
      NotesLoader loader = (NotesLoader)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Passes the same notes list on, not a copy.
      return new NotesLoader(this.viewModel, this.notes, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList copies = this.notes;
      NotesViewModel notesViewModel = this.viewModel;
      // Gets the DAO from the repository's database, then the concrete database from the DAO for
      // the raw query below.
      DatabaseHolder dao = ((NotesDatabase)notesViewModel.repository.database).notesDao();
      // No bind arguments, hence a count of 0; acquire may hand back a pooled query, which release
      // returns later.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes", 0);
      NotesDatabase database = (NotesDatabase_Impl)dao.database;
      // Room's check that no suspending transaction is open on this thread, made before the
      // blocking query.
      database.assertNotSuspendingTransaction();
      Cursor cursor = database.query(query, null);
      ArrayList loaded;
      try {
         // Each column index is looked up by name once; a missing column throws
         // IllegalArgumentException before any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
         int tittleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tittle");
         int backgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background");
         int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
         int stikerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stiker");
         int fontIndex = CursorUtil.getColumnIndexOrThrow(cursor, "font");
         int fontsizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontsize");
         int fontpositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontposition");
         int xIndex = CursorUtil.getColumnIndexOrThrow(cursor, "x");
         int yIndex = CursorUtil.getColumnIndexOrThrow(cursor, "y");
         int imagewidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagewidth");
         int imageheightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageheight");
         int imagexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagex");
         int gliterxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gliterx");
         int gliteryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "glitery");
         int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
         int gliterimageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gliterimage");
         int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
         int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
         int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
         int completedateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedate");
         int count = cursor.getCount();
         // Sized to the row count; an empty table leaves it empty, and the posted list then holds
         // only what notes already had.
         loaded = new ArrayList(count);
         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            // Text columns may be NULL and are read as null; the integer columns are read without
            // a null check.
            String folderId = cursor.isNull(folderIdIndex) ? null : cursor.getString(folderIdIndex);
            String tittle = cursor.isNull(tittleIndex) ? null : cursor.getString(tittleIndex);
            int background = cursor.getInt(backgroundIndex);
            int mood = cursor.getInt(moodIndex);
            int stiker = cursor.getInt(stikerIndex);
            int font = cursor.getInt(fontIndex);
            int fontsize = cursor.getInt(fontsizeIndex);
            int fontposition = cursor.getInt(fontpositionIndex);
            int x = cursor.getInt(xIndex);
            int y = cursor.getInt(yIndex);
            int imagewidth = cursor.getInt(imagewidthIndex);
            int imageheight = cursor.getInt(imageheightIndex);
            int imagex = cursor.getInt(imagexIndex);
            int gliterx = cursor.getInt(gliterxIndex);
            int glitery = cursor.getInt(gliteryIndex);
            String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
            String gliterimage = cursor.isNull(gliterimageIndex) ? null : cursor.getString(gliterimageIndex);
            String month = cursor.isNull(monthIndex) ? null : cursor.getString(monthIndex);
            String day = cursor.isNull(dayIndex) ? null : cursor.getString(dayIndex);
            String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
            String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
            String completedate = cursor.isNull(completedateIndex) ? null : cursor.getString(completedateIndex);
            loaded.add(new NoteEntity(id, folderId, tittle, background, mood, stiker, font, fontsize, fontposition, x, y, imagewidth, imageheight, imagex, gliterx, glitery, image, gliterimage, month, day, time, content, completedate));
         }
      } finally {
         // Runs even if a row read throws, so the cursor is closed and the query released before
         // the exception leaves.
         cursor.close();
         query.release();
      }
      // Second pass: each loaded entity is rebuilt with the same 23 field values and appended to
      // notes, so the posted list holds new objects, not the ones built from the cursor.
      Iterator iterator = loaded.iterator();

      while(iterator.hasNext()) {
         NoteEntity note = (NoteEntity)iterator.next();
         int id = note.id;
         String folderId = note.folderId;
         String tittle = note.tittle;
         int background = note.background;
         int mood = note.mood;
         int stiker = note.stiker;
         int font = note.font;
         int fontsize = note.fontsize;
         int fontposition = note.fontposition;
         int x = note.x;
         int y = note.y;
         int imagewidth = note.imagewidth;
         int imageheight = note.imageheight;
         int imagex = note.imagex;
         int gliterx = note.gliterx;
         int glitery = note.glitery;
         String image = note.image;
         String gliterimage = note.gliterimage;
         String month = note.month;
         String day = note.day;
         String time = note.time;
         String content = note.content;
         copies.add(new NoteEntity(id, folderId, tittle, background, mood, stiker, font, fontsize, fontposition, x, y, imagewidth, imageheight, imagex, gliterx, glitery, image, gliterimage, month, day, time, content, note.completedate));
      }

      // postValue delivers the list on the main thread; posts made before that runs are collapsed
      // to the last one.
      notesViewModel.notes.postValue(copies);
      return Unit.INSTANCE;
   }
}
