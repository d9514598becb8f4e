/*
 * Stores Note objects in a SQLite `note` table through Room, mapping each field to a column and
 * turning Dates into long timestamps and back with one DateConverter. The constructor builds three
 * statement adapters, for insert, update and delete, and every write reuses them. Each write runs
 * alone in its own transaction, so a failing statement leaves the table unchanged. Reads build a
 * fresh query, walk the cursor, turn each row back into a Note, and always close the cursor and
 * release the query in a finally block, even when mapping a row throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.converter.DateConverter;
import com.supersonic.evvaria.mvp.model.Note;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room-backed NoteDao over the `note` table; the `voice_note` column holds Note.voice.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl implements NoteDao {
  // Database that every adapter, transaction and cursor in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  // One converter instance serves both directions: toTimestamp when binding created and modified,
  // fromTimestamp when reading them back.
  private final DateConverter __dateConverter = new DateConverter();

  public NoteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes insert an upsert: a new row that conflicts with a uniqueness
        // constraint replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `note` (`text`,`voice_note`,`images`,`inspection_id`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Note value) {
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        if (value.getVoice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoice());
        }
        if (value.getImages() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImages());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInspectionId());
        }
        // The date is bound as the Long the converter returns; a null result from the converter
        // binds NULL.
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpModified);
        }
        // local_id is bound with no null branch, unlike the columns above, so every Note written
        // must carry a local id.
        stmt.bindString(7, value.getLocalId());
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches only on local_id; the other fields of the passed Note play no part, and
        // a note with no matching row deletes nothing.
        return "DELETE FROM `note` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Note value) {
        stmt.bindString(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT undoes just this statement if it breaks a constraint; the WHERE clause
        // finds the row by local_id, and a note with no matching row changes nothing.
        return "UPDATE OR ABORT `note` SET `text` = ?,`voice_note` = ?,`images` = ?,`inspection_id` = ?,`created` = ?,`modified` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Note value) {
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        if (value.getVoice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoice());
        }
        if (value.getImages() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImages());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInspectionId());
        }
        final Long _tmpCreated = __dateConverter.toTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpCreated);
        }
        final Long _tmpModified = __dateConverter.toTimestamp(value.getModified());
        if (_tmpModified == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpModified);
        }
        // Slot 7 in SET and slot 8 in WHERE both take the same local id, so an update finds the
        // row by its current id and keeps that id.
        stmt.bindString(7, value.getLocalId());
        stmt.bindString(8, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final Note note) {
    // Room checks here that this blocking write is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNote.insert(note);
      // Success is marked only if the insert returns normally; if it throws, this is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not passed on, so updating a note with no stored row
      // returns normally with nothing changed.
      __updateAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as update; deleting a note whose local_id is absent is a no-op.
      __deletionAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Note> getAll() {
    // The query takes no arguments, so the pooled statement is acquired with zero bind slots.
    final String _sql = "SELECT * FROM note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order behind
      // SELECT * does not matter; a missing column throws instead of reading the wrong data.
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfVoiceNote = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_note");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java null.
        final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
        final String _tmpVoiceNote = _cursor.isNull(_cursorIndexOfVoiceNote) ? null : _cursor.getString(_cursorIndexOfVoiceNote);
        final String _tmpImages = _cursor.isNull(_cursorIndexOfImages) ? null : _cursor.getString(_cursorIndexOfImages);
        final String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
        // Timestamps are read as boxed Long so that a NULL reaches fromTimestamp intact.
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        // local_id is read without an isNull check, matching the write side, which always binds
        // it.
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        // Arguments follow the Note constructor order: text, voice, images, inspection id,
        // created, modified, local id; a change to that constructor must be tracked here.
        _result.add(new Note(_tmpText, _tmpVoiceNote, _tmpImages, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpLocalId));
      }
      return _result;
    } finally {
      // Runs on every exit: the cursor is closed and the query goes back to Room's pool even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Note getByInspectionId(final String inspectionId) {
    // LIMIT 1 keeps only the first matching row; if several notes shared an inspection id, SQLite
    // would decide which one comes back.
    final String _sql = "SELECT * FROM note WHERE inspection_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and inspection_id = NULL is never true in SQL, so a null argument
    // always yields a null result.
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfVoiceNote = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_note");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Note _result;
      // moveToFirst is false on an empty result, which is how a missing note becomes a null return
      // instead of an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
        final String _tmpVoiceNote = _cursor.isNull(_cursorIndexOfVoiceNote) ? null : _cursor.getString(_cursorIndexOfVoiceNote);
        final String _tmpImages = _cursor.isNull(_cursorIndexOfImages) ? null : _cursor.getString(_cursorIndexOfImages);
        final String _tmpInspectionId = _cursor.isNull(_cursorIndexOfInspectionId) ? null : _cursor.getString(_cursorIndexOfInspectionId);
        final Long _tmpCreated_1 = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated);
        final Date _tmpCreated = __dateConverter.fromTimestamp(_tmpCreated_1);
        final Long _tmpModified_1 = _cursor.isNull(_cursorIndexOfModified) ? null : _cursor.getLong(_cursorIndexOfModified);
        final Date _tmpModified = __dateConverter.fromTimestamp(_tmpModified_1);
        final String _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _result = new Note(_tmpText, _tmpVoiceNote, _tmpImages, _tmpInspectionId, _tmpCreated, _tmpModified, _tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters need to be supplied from outside; the DateConverter is created by this class
    // itself.
    return Collections.emptyList();
  }
}
