/*
 * Runs one Room query and maps each cursor row into an entity list. Kinds 0 and 1 build NoteEntity
 * rows from a DatabaseHolder's database, and every other kind builds FolderEntity rows from the
 * database kept in a CallDispatcher's executorService field. Column indexes are looked up once,
 * then each row is read by index, with string columns null-checked and int columns read directly.
 * The cursor is closed and the query released in a finally block after the caller has bound its
 * arguments and call() has built the list.
 */
package app.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;


import android.database.Cursor;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.classes.NotesDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NoteQueryTask implements Callable {

  /**
   * Picks the mapping: 0 and 1 read the same note columns and differ only in the query given, and
   * any other value reads folders.
   */
  public final int queryKind;

  /**
   * A DatabaseHolder for kinds 0 and 1 and a CallDispatcher otherwise; the wrong type throws
   * ClassCastException in call().
   */
  public final Object source;

  /**
   * The caller binds this before call(), and each branch's finally block releases it.
   */
  public final RoomSQLiteQuery query;

  public NoteQueryTask(Object source, RoomSQLiteQuery query, int queryKind) {
      this.queryKind = queryKind;
      this.source = source;
      this.query = query;
  }

  @Override
  public final Object call() {
      // Every branch returns from inside its own case, so no kind falls through to the next.
      switch (queryKind) {
          case 0: {
              // The holder's database field must hold the notes database, or the cast throws.
              final NotesDatabase_Impl db = (NotesDatabase_Impl) ((DatabaseHolder) this.source).database;
              final RoomSQLiteQuery _statement = query;
              // The null argument passes no cancellation signal, so the query runs to completion.
              final Cursor _cursor = db.query(_statement, null);
              try {
                  // Each lookup throws IllegalArgumentException if the result lacks the column,
                  // before any row is read; names must match the schema spelling, such as tittle
                  // and stiker.
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
                  final int _cursorIndexOfTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "tittle");
                  final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                  // Lookups run once per query rather than once per row, so the loop below reads
                  // by cached index.
                  final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                  final int _cursorIndexOfStiker = CursorUtil.getColumnIndexOrThrow(_cursor, "stiker");
                  final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
                  final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                  final int _cursorIndexOfFontposition = CursorUtil.getColumnIndexOrThrow(_cursor, "fontposition");
                  final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                  final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                  final int _cursorIndexOfImagewidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
                  final int _cursorIndexOfImageheight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
                  final int _cursorIndexOfImagex = CursorUtil.getColumnIndexOrThrow(_cursor, "imagex");
                  final int _cursorIndexOfGliterx = CursorUtil.getColumnIndexOrThrow(_cursor, "gliterx");
                  final int _cursorIndexOfGlitery = CursorUtil.getColumnIndexOrThrow(_cursor, "glitery");
                  final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                  final int _cursorIndexOfGliterimage = CursorUtil.getColumnIndexOrThrow(_cursor, "gliterimage");
                  final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                  final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                  final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                  final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                  final int _cursorIndexOfCompletedate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedate");
                  // Sized from the row count, so 12 rows give a list of capacity 12 that never has
                  // to grow.
                  final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
                  // The cursor starts before the first row; with no rows the loop body never runs
                  // and an empty list is returned, not null.
                  while (_cursor.moveToNext()) {
                      final NoteEntity _item;
                      final int _tmpId;
                      // Int columns are read with no null check, unlike the text columns below.
                      _tmpId = _cursor.getInt(_cursorIndexOfId);
                      final String _tmpFolderId;
                      // A SQL NULL folderId stays null in the entity.
                      if (_cursor.isNull(_cursorIndexOfFolderId)) {
                          _tmpFolderId = null;
                      } else {
                          _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
                      }
                      // tittle, spelled this way, is both the column name and the third
                      // constructor argument.
                      final String _tmpTittle;
                      if (_cursor.isNull(_cursorIndexOfTittle)) {
                          _tmpTittle = null;
                      } else {
                          _tmpTittle = _cursor.getString(_cursorIndexOfTittle);
                      }
                      final int _tmpBackground;
                      _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
                      final int _tmpMood;
                      _tmpMood = _cursor.getInt(_cursorIndexOfMood);
                      final int _tmpStiker;
                      _tmpStiker = _cursor.getInt(_cursorIndexOfStiker);
                      final int _tmpFont;
                      // font, fontsize and fontposition are kept as plain ints, with no range
                      // check here.
                      _tmpFont = _cursor.getInt(_cursorIndexOfFont);
                      final int _tmpFontsize;
                      _tmpFontsize = _cursor.getInt(_cursorIndexOfFontsize);
                      final int _tmpFontposition;
                      _tmpFontposition = _cursor.getInt(_cursorIndexOfFontposition);
                      final int _tmpX;
                      // x, y and the image and glitter positions are taken as the stored ints,
                      // with no scaling applied here.
                      _tmpX = _cursor.getInt(_cursorIndexOfX);
                      final int _tmpY;
                      _tmpY = _cursor.getInt(_cursorIndexOfY);
                      final int _tmpImagewidth;
                      _tmpImagewidth = _cursor.getInt(_cursorIndexOfImagewidth);
                      final int _tmpImageheight;
                      _tmpImageheight = _cursor.getInt(_cursorIndexOfImageheight);
                      final int _tmpImagex;
                      _tmpImagex = _cursor.getInt(_cursorIndexOfImagex);
                      final int _tmpGliterx;
                      _tmpGliterx = _cursor.getInt(_cursorIndexOfGliterx);
                      final int _tmpGlitery;
                      _tmpGlitery = _cursor.getInt(_cursorIndexOfGlitery);
                      final String _tmpImage;
                      // image and gliterimage are read as strings, and the null checks keep a
                      // missing image as null.
                      if (_cursor.isNull(_cursorIndexOfImage)) {
                          _tmpImage = null;
                      } else {
                          _tmpImage = _cursor.getString(_cursorIndexOfImage);
                      }
                      final String _tmpGliterimage;
                      if (_cursor.isNull(_cursorIndexOfGliterimage)) {
                          _tmpGliterimage = null;
                      } else {
                          _tmpGliterimage = _cursor.getString(_cursorIndexOfGliterimage);
                      }
                      final String _tmpMonth;
                      // month, day and time are read as separate strings, not as one date value.
                      if (_cursor.isNull(_cursorIndexOfMonth)) {
                          _tmpMonth = null;
                      } else {
                          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                      }
                      final String _tmpDay;
                      if (_cursor.isNull(_cursorIndexOfDay)) {
                          _tmpDay = null;
                      } else {
                          _tmpDay = _cursor.getString(_cursorIndexOfDay);
                      }
                      final String _tmpTime;
                      if (_cursor.isNull(_cursorIndexOfTime)) {
                          _tmpTime = null;
                      } else {
                          _tmpTime = _cursor.getString(_cursorIndexOfTime);
                      }
                      final String _tmpContent;
                      if (_cursor.isNull(_cursorIndexOfContent)) {
                          _tmpContent = null;
                      } else {
                          _tmpContent = _cursor.getString(_cursorIndexOfContent);
                      }
                      final String _tmpCompletedate;
                      if (_cursor.isNull(_cursorIndexOfCompletedate)) {
                          _tmpCompletedate = null;
                      } else {
                          _tmpCompletedate = _cursor.getString(_cursorIndexOfCompletedate);
                      }
                      // The arguments follow NoteEntity's constructor order of 23 values; swapping
                      // two int positions, such as x and y, would still compile but store the
                      // wrong values.
                      _item = new NoteEntity(_tmpId,_tmpFolderId,_tmpTittle,_tmpBackground,_tmpMood,_tmpStiker,_tmpFont,_tmpFontsize,_tmpFontposition,_tmpX,_tmpY,_tmpImagewidth,_tmpImageheight,_tmpImagex,_tmpGliterx,_tmpGlitery,_tmpImage,_tmpGliterimage,_tmpMonth,_tmpDay,_tmpTime,_tmpContent,_tmpCompletedate);
                      _result.add(_item);
                  }
                  // Returned from inside try, so finally still closes the cursor and releases the
                  // query.
                  return _result;
              } finally {
                  // Runs even when a lookup or row read throws, so the cursor does not stay open.
                  _cursor.close();
                  // Release hands the statement back to Room, after the cursor is closed.
                  _statement.release();
              }
          }
          // Reads the same columns and builds the same NoteEntity list as kind 0; only the query
          // passed in differs.
          case 1: {
              final NotesDatabase_Impl db = (NotesDatabase_Impl) ((DatabaseHolder) this.source).database;
              final RoomSQLiteQuery _statement = query;
              // As in kind 0, a missing column or a failed query throws before the list exists,
              // and the exception reaches the caller of call().
              final Cursor _cursor = db.query(_statement, null);
              try {
                  // Lookups repeat here instead of sharing kind 0's indexes, since each query has
                  // its own cursor.
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
                  final int _cursorIndexOfTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "tittle");
                  final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                  final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
                  final int _cursorIndexOfStiker = CursorUtil.getColumnIndexOrThrow(_cursor, "stiker");
                  final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
                  final int _cursorIndexOfFontsize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontsize");
                  final int _cursorIndexOfFontposition = CursorUtil.getColumnIndexOrThrow(_cursor, "fontposition");
                  final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
                  final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
                  final int _cursorIndexOfImagewidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imagewidth");
                  final int _cursorIndexOfImageheight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageheight");
                  final int _cursorIndexOfImagex = CursorUtil.getColumnIndexOrThrow(_cursor, "imagex");
                  final int _cursorIndexOfGliterx = CursorUtil.getColumnIndexOrThrow(_cursor, "gliterx");
                  final int _cursorIndexOfGlitery = CursorUtil.getColumnIndexOrThrow(_cursor, "glitery");
                  final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                  final int _cursorIndexOfGliterimage = CursorUtil.getColumnIndexOrThrow(_cursor, "gliterimage");
                  final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                  final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                  final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                  final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                  final int _cursorIndexOfCompletedate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedate");
                  // An empty result gives an empty list of capacity 0.
                  final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                      final NoteEntity _item;
                      final int _tmpId;
                      // The id is read as an int; a row with id 7 and a NULL tittle builds a
                      // NoteEntity with id 7 and a null tittle.
                      _tmpId = _cursor.getInt(_cursorIndexOfId);
                      final String _tmpFolderId;
                      if (_cursor.isNull(_cursorIndexOfFolderId)) {
                          _tmpFolderId = null;
                      } else {
                          _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
                      }
                      final String _tmpTittle;
                      if (_cursor.isNull(_cursorIndexOfTittle)) {
                          _tmpTittle = null;
                      } else {
                          _tmpTittle = _cursor.getString(_cursorIndexOfTittle);
                      }
                      final int _tmpBackground;
                      _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
                      final int _tmpMood;
                      _tmpMood = _cursor.getInt(_cursorIndexOfMood);
                      final int _tmpStiker;
                      _tmpStiker = _cursor.getInt(_cursorIndexOfStiker);
                      final int _tmpFont;
                      _tmpFont = _cursor.getInt(_cursorIndexOfFont);
                      final int _tmpFontsize;
                      _tmpFontsize = _cursor.getInt(_cursorIndexOfFontsize);
                      final int _tmpFontposition;
                      _tmpFontposition = _cursor.getInt(_cursorIndexOfFontposition);
                      final int _tmpX;
                      _tmpX = _cursor.getInt(_cursorIndexOfX);
                      final int _tmpY;
                      _tmpY = _cursor.getInt(_cursorIndexOfY);
                      final int _tmpImagewidth;
                      _tmpImagewidth = _cursor.getInt(_cursorIndexOfImagewidth);
                      final int _tmpImageheight;
                      _tmpImageheight = _cursor.getInt(_cursorIndexOfImageheight);
                      final int _tmpImagex;
                      _tmpImagex = _cursor.getInt(_cursorIndexOfImagex);
                      final int _tmpGliterx;
                      _tmpGliterx = _cursor.getInt(_cursorIndexOfGliterx);
                      final int _tmpGlitery;
                      _tmpGlitery = _cursor.getInt(_cursorIndexOfGlitery);
                      final String _tmpImage;
                      if (_cursor.isNull(_cursorIndexOfImage)) {
                          _tmpImage = null;
                      } else {
                          _tmpImage = _cursor.getString(_cursorIndexOfImage);
                      }
                      final String _tmpGliterimage;
                      if (_cursor.isNull(_cursorIndexOfGliterimage)) {
                          _tmpGliterimage = null;
                      } else {
                          _tmpGliterimage = _cursor.getString(_cursorIndexOfGliterimage);
                      }
                      final String _tmpMonth;
                      if (_cursor.isNull(_cursorIndexOfMonth)) {
                          _tmpMonth = null;
                      } else {
                          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                      }
                      final String _tmpDay;
                      if (_cursor.isNull(_cursorIndexOfDay)) {
                          _tmpDay = null;
                      } else {
                          _tmpDay = _cursor.getString(_cursorIndexOfDay);
                      }
                      final String _tmpTime;
                      if (_cursor.isNull(_cursorIndexOfTime)) {
                          _tmpTime = null;
                      } else {
                          _tmpTime = _cursor.getString(_cursorIndexOfTime);
                      }
                      final String _tmpContent;
                      if (_cursor.isNull(_cursorIndexOfContent)) {
                          _tmpContent = null;
                      } else {
                          _tmpContent = _cursor.getString(_cursorIndexOfContent);
                      }
                      final String _tmpCompletedate;
                      if (_cursor.isNull(_cursorIndexOfCompletedate)) {
                          // completedate is the last column read and the last constructor
                          // argument.
                          _tmpCompletedate = null;
                      } else {
                          _tmpCompletedate = _cursor.getString(_cursorIndexOfCompletedate);
                      }
                      // Each row gives one new entity, and rows are added in cursor order, so any
                      // ORDER BY in the query carries into the list.
                      _item = new NoteEntity(_tmpId,_tmpFolderId,_tmpTittle,_tmpBackground,_tmpMood,_tmpStiker,_tmpFont,_tmpFontsize,_tmpFontposition,_tmpX,_tmpY,_tmpImagewidth,_tmpImageheight,_tmpImagex,_tmpGliterx,_tmpGlitery,_tmpImage,_tmpGliterimage,_tmpMonth,_tmpDay,_tmpTime,_tmpContent,_tmpCompletedate);
                      _result.add(_item);
                  }
                  return _result;
              } finally {
                  _cursor.close();
                  // Released after the cursor closes, in the same order as kind 0.
                  _statement.release();
              }
          }
          default: {
              // The folder kind takes the database from the dispatcher's executorService field, so
              // it works only on a CallDispatcher set up as the folder DAO.
              final NotesDatabase_Impl db = (NotesDatabase_Impl) ((CallDispatcher) this.source).executorService;
              final RoomSQLiteQuery _statement = query;
              // Opens its own cursor, with the same close and release order as the note kinds.
              final Cursor _cursor = db.query(_statement, null);
              try {
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  // Only id and name are looked up; other columns in the result are ignored.
                  final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  // One FolderEntity per row, in cursor order.
                  final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                      final FolderEntity _item;
                      final int _tmpId;
                      _tmpId = _cursor.getInt(_cursorIndexOfId);
                      final String _tmpName;
                      // A NULL name stays null, while the id is read without a check.
                      if (_cursor.isNull(_cursorIndexOfName)) {
                          _tmpName = null;
                      } else {
                          _tmpName = _cursor.getString(_cursorIndexOfName);
                      }
                      // Example: a row (3, "Work") becomes FolderEntity(3, "Work").
                      _item = new FolderEntity(_tmpId,_tmpName);
                      _result.add(_item);
                  }
                  // An empty folder table returns an empty list.
                  return _result;
              } finally {
                  _cursor.close();
                  // Released after closing, even when mapping throws.
                  _statement.release();
              }
          }
      }
  }
}
