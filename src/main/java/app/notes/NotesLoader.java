package app.notes;

import G4.u_2;

import android.database.Cursor;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase;
import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import dao.NotesDao;

import model.NoteEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Copies every row of the notes table into the list given at construction, then posts that same
 * list object to the view model's notes holder.
 */
public final class NotesLoader extends q4.g implements w4.p_2 {
   public final ArrayList notes;
   public final NotesViewModel viewModel;

   public NotesLoader(NotesViewModel viewModel, ArrayList notes, o4.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.notes = notes;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      NotesLoader loader = (NotesLoader)this.k((u_2)scope, (o4.d_2)continuation);
      k4.m_2 unit = k4.m_2.a;
      loader.m(unit);
      return unit;
   }

   /**
    * The new instance shares this one's view model and list, so every run appends to one list
    * object.
    */
   @Override
   public final o4.d_2 k(Object value, o4.d_2 continuation) {
      return new NotesLoader(this.viewModel, this.notes, continuation);
   }

   @Override
   public final Object m(Object result) {
      Y4.m_2.L(result);
      ArrayList copies = this.notes;
      NotesViewModel notesViewModel = this.viewModel;
      NotesDao dao = ((NotesDatabase)notesViewModel.repository.database).notesDao();
      // Selects every column with zero bind arguments, so the query always returns the whole
      // table.
      w0.n_2 query = w0.n_2.a(0, "SELECT * FROM notes");
      NotesDatabase database = (NotesDatabase_Impl)dao.database;
      database.b();
      Cursor cursor = database.o(query, null);
      ArrayList loaded;
      try {
         // Column positions are looked up by name once, before the loop, and then reused for every
         // row.
         int idIndex = a.a_2.A(cursor, "id");
         int folderIdIndex = a.a_2.A(cursor, "folderId");
         int tittleIndex = a.a_2.A(cursor, "tittle");
         int backgroundIndex = a.a_2.A(cursor, "background");
         int moodIndex = a.a_2.A(cursor, "mood");
         int stikerIndex = a.a_2.A(cursor, "stiker");
         int fontIndex = a.a_2.A(cursor, "font");
         int fontsizeIndex = a.a_2.A(cursor, "fontsize");
         int fontpositionIndex = a.a_2.A(cursor, "fontposition");
         int xIndex = a.a_2.A(cursor, "x");
         int yIndex = a.a_2.A(cursor, "y");
         int imagewidthIndex = a.a_2.A(cursor, "imagewidth");
         int imageheightIndex = a.a_2.A(cursor, "imageheight");
         int imagexIndex = a.a_2.A(cursor, "imagex");
         int gliterxIndex = a.a_2.A(cursor, "gliterx");
         int gliteryIndex = a.a_2.A(cursor, "glitery");
         int imageIndex = a.a_2.A(cursor, "image");
         int gliterimageIndex = a.a_2.A(cursor, "gliterimage");
         int monthIndex = a.a_2.A(cursor, "month");
         int dayIndex = a.a_2.A(cursor, "day");
         int timeIndex = a.a_2.A(cursor, "time");
         int contentIndex = a.a_2.A(cursor, "content");
         int completedateIndex = a.a_2.A(cursor, "completedate");
         int count = cursor.getCount();
         // The capacity comes from the row count. An empty table yields an empty list, and the
         // loop body never runs.
         loaded = new ArrayList(count);
         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            // Text columns are null-checked so that an SQL NULL stays null. The int columns are
            // read without a check.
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
         cursor.close();
         query.release();
      }
      // Builds a fresh NoteEntity from each loaded one, field by field, so the posted list holds
      // copies rather than the entities read. Anything already in the list is kept, and the copies
      // are appended after it.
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

      // Posts the list that was passed in, not a new one.
      notesViewModel.notes.f(copies);
      return k4.m_2.a;
   }
}
