/*
 * Stores and reads rows of the SQLite table task through Room, mapping each row to a Task with
 * thirteen columns and converting the four date columns to and from long timestamps through one
 * shared DateConverter. Writes go through adapters built once in the constructor, and each write
 * runs in its own transaction. The ParentTask queries make two passes over one cursor: the first
 * collects local_id keys, then loadRelations fetches every task whose parent column names one of
 * those keys, and the second builds one ParentTask per row with its child list. The Maybe variants
 * bind their arguments when called but query only on subscription, while the List and Task
 * variants query on the calling thread and release their statement before returning.
 */
package app.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import android.database.Cursor;

import app.evvaria.dto.ParentTask;
import app.data.converter.DateConverter;

import com.supersonic.evvaria.mvp.model.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.collection.ArrayMap;

/**
 * Every write binds the thirteen columns in one fixed order. Reads look columns up by name, except
 * in loadRelations, which reads them by fixed position.
 */
public final class TaskDaoImpl implements TaskDao {
  /**
   * Every adapter, statement and query here runs against this one database, and it also owns the
   * transactions that insert, delete and update open.
   */
  private final RoomDatabase __db;

  /**
   * The insert uses INSERT OR REPLACE, so a new row that clashes with an existing row on a
   * uniqueness constraint replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * Matches by local_id alone. Every other field of the Task passed in is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  /**
   * Rewrites all thirteen columns of the row whose local_id equals the task's own local_id.
   */
  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  /**
   * Deletes finished tasks dated before a bound timestamp. Its SQL is kept beside the adapters so
   * the same text is reused each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearFinished;

  /**
   * One converter instance handles every Date-to-long and long-to-Date step, in entity writes, in
   * query arguments and in row mapping alike.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Builds every adapter and the shared statement once, so later writes reuse the same SQL text
   * instead of rebuilding it on each call.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // Thirteen placeholders in this column order. bind must fill positions 1 to 13 in exactly
        // the same order, or values land in the wrong columns with no error raised.
        return "INSERT OR REPLACE INTO `task` (`name`,`target`,`date`,`reminder`,`category`,`priority`,`note`,`finished`,`parent`,`user_id`,`created`,`modified`,`local_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Task value) {
        // Nullable text fields bind SQL NULL rather than an empty string, so a null name is read
        // back as null by every query below.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTarget());
        }
        final Long _tmp;
        // The date is stored as the converter's long. When the converter yields null the column
        // stays NULL, and no BETWEEN filter below matches such a row; only the date IS NULL
        // branches pick it up.
        _tmp = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        // The reminder uses the same timestamp encoding as date, and a null result from the
        // converter likewise leaves the column NULL.
        _tmp_1 = __dateConverter.dateToTimestamp(value.getReminder());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        final int _tmp_2;
        // Booleans are stored as integers, true as 1 and false as 0. This is what lets the
        // priority LIKE 1 and finished is 1 tests in the SQL below work.
        _tmp_2 = value.isPriority() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        final int _tmp_3;
        // finished uses the same 1/0 encoding, and the ORDER BY finished clauses sort on it, so
        // unfinished rows (0) come first.
        _tmp_3 = value.isFinished() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // parent holds another task's local_id, or NULL for a top-level task. The parent IS NULL
        // filters and loadRelations' parent IN (...) lookup both depend on this.
        if (value.getParent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParent());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        final Long _tmp_4;
        // created and modified are written exactly as the Task holds them. Nothing in this adapter
        // stamps the current time into them.
        _tmp_4 = __dateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getModified());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        // local_id is the key that delete and update match on. A null value binds NULL, and such a
        // row can later be neither deleted nor updated through those adapters.
        if (value.getLocalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // A null local_id binds NULL, and local_id = NULL is never true in SQL, so a task without
        // a local_id deletes nothing.
        return "DELETE FROM `task` WHERE `local_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Task value) {
        // Only position 1 is bound, matching the single placeholder in the DELETE text above.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row on a uniqueness
        // constraint, that other row is removed instead of the update failing. SET writes local_id
        // back to the same value the WHERE clause matches on.
        return "UPDATE OR REPLACE `task` SET `name` = ?,`target` = ?,`date` = ?,`reminder` = ?,`category` = ?,`priority` = ?,`note` = ?,`finished` = ?,`parent` = ?,`user_id` = ?,`created` = ?,`modified` = ?,`local_id` = ? WHERE `local_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Task value) {
        // Positions 1 to 13 follow the SET list, which has the same order as the insert binding
        // above, so the two bind blocks must change together.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTarget());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getReminder());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        final int _tmp_2;
        _tmp_2 = value.isPriority() ? 1 : 0;
        // Priority again goes in as 1 or 0, so rows updated here still match the priority LIKE 1
        // filter in observeRange.
        stmt.bindLong(6, _tmp_2);
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        final int _tmp_3;
        _tmp_3 = value.isFinished() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getParent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParent());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        final Long _tmp_4;
        _tmp_4 = __dateConverter.dateToTimestamp(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __dateConverter.dateToTimestamp(value.getModified());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        // Binding the same local_id in SET and in WHERE keeps the row's key unchanged. Example: a
        // task with local_id k updates the row keyed k and leaves it keyed k.
        if (value.getLocalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalId());
        }
        // local_id again for the WHERE clause
        if (value.getLocalId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClearFinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS 1 matches only rows stored with finished set to 1. A NULL date fails date < ?, so
        // undated finished tasks are kept. Example: with a bound cutoff of 1000, a finished task
        // dated 999 is removed and one dated 1000 stays.
        final String _query = "DELETE FROM task WHERE finished is 1 AND date < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Task task) {
    // Room checks here that this blocking call is not made inside a suspending transaction, and
    // throws before any work starts if it is.
    __db.assertNotSuspendingTransaction();
    // Each write gets its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      // Runs the replace statement once for this task. No row id is handed back to the caller.
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      // This must run even on failure, or the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one task. The count of affected rows is not used, so
      // deleting a task that is not stored is silent.
      __deletionAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Task task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction shape as delete. An update whose local_id matches no row changes nothing
      // and raises no error.
      __updateAdapterOfTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<ParentTask>> observeRangeAll(Date start, Date end) {
    // Both ends of BETWEEN are inclusive, and rows with a NULL date or a non-null parent are left
    // out. Unfinished tasks come before finished ones, each group ordered by date. Example: with
    // start 100 and end 200, dates 100 and 200 match but 201 does not.
    final String _sql = "SELECT * FROM task WHERE (date BETWEEN ? and ?) AND  parent IS NULL ORDER BY finished, date ASC";
    // acquire takes a pooled statement sized for two arguments. It goes back to the pool only in
    // finalize below, not when the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    // If the converter yields null for start, NULL is bound, and BETWEEN NULL and ? is never true,
    // so the emitted list is empty.
    _tmp = __dateConverter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __dateConverter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The arguments are already bound, but the query runs only when the Maybe is subscribed, on
    // whichever thread subscribes. call always returns a list, possibly empty, so the Maybe emits
    // a value or an error and never completes empty.
    return Maybe.fromCallable(new Callable<List<ParentTask>>() {
          @Override
          public List<ParentTask> call() {
           // The true flag allows DBUtil to hand back a copied cursor. The rows are walked twice,
           // and loadRelations runs another query in between.
           Cursor _cursor = DBUtil.query(__db, _statement, true, null);
           List<ParentTask> _results;
          try {
            // Column positions are looked up by name once per run. A missing column throws here
            // instead of reading the wrong data later.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            // Maps each parent's local_id to the list that loadRelations fills with its children.
            // The lists exist before loadRelations runs, so it only ever appends to them.
            final ArrayMap<String, ArrayList<Task>> _collectionChildren = new ArrayMap<String, ArrayList<Task>>();
            // First pass: collect every distinct non-null local_id. A key seen twice keeps the
            // list from its first sighting, so duplicate rows end up sharing one child list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
              }
              if (_tmpKey != null) {
                if (!_collectionChildren.containsKey(_tmpKey)) {
                  _collectionChildren.put(_tmpKey, new ArrayList<Task>());
                }
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0.
            // Without this rewind the second pass would see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // One extra query fills every child list before any ParentTask is built.
            loadRelations(_collectionChildren);
            // Sized from the row count, since exactly one ParentTask is added per cursor row.
            final List<ParentTask> _result = new ArrayList<ParentTask>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Task _item;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpTarget;
              if (_cursor.isNull(_cursorIndexOfTarget)) {
                _tmpTarget = null;
              } else {
                _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
              }
              final Date _tmpDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDate);
              }
              // fromTimestamp turns the stored long back into a Date. A NULL column reaches it as
              // null.
              _tmpDate = __dateConverter.fromTimestamp(_tmp);
              final Date _tmpReminder;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfReminder)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
              }
              _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
              final String _tmpCategory;
              if (_cursor.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              }
              final boolean _tmpPriority;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
              // Any non-zero stored value reads back as true, not only 1.
              _tmpPriority = _tmp_2 != 0;
              final String _tmpNote;
              if (_cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
              }
              final boolean _tmpFinished;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
              _tmpFinished = _tmp_3 != 0;
              final String _tmpParent;
              if (_cursor.isNull(_cursorIndexOfParent)) {
                _tmpParent = null;
              } else {
                _tmpParent = _cursor.getString(_cursorIndexOfParent);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final Date _tmpCreated;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreated)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
              }
              _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
              final Date _tmpModified;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
              }
              _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
              final String _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
              }
              // The constructor arguments follow the same thirteen-column order as the insert
              // binding.
              _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
              final ArrayList<Task> _tmpChildrenCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
              }
              // A row without a local_id cannot key the map, so it gets a fresh empty list instead
              // of null. Example: parents A and B, with C and D having parent A, give A children
              // [C, D] and give B an empty list.
              if (_tmpKey_1 != null) {
                _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
              } else {
                _tmpChildrenCollection = new ArrayList<Task>();
              }
              // ParentTask is filled by field assignment. Its children field is the same list
              // object that is held in the map.
              final ParentTask _pojo = new ParentTask();
              _pojo.task = _item;
              _pojo.children = _tmpChildrenCollection;
              _result.add(_pojo);
            }
            _results = _result;
          } finally {
            // The cursor is closed on every path, but the statement stays acquired so a later
            // subscription can run it again.
            _cursor.close();
          }
          return _results;
          }

          @Override
          protected void finalize() {
            // The pooled statement is returned only when the garbage collector finalizes this
            // callable. Until then the same Maybe can be subscribed again with the arguments bound
            // above.
            _statement.release();
          }
        });
  }

  @Override
  public Maybe<List<ParentTask>> observeRange(Date start, Date end) {
    // Unlike observeRangeAll, undated tasks are kept through date IS NULL. Only rows whose
    // priority is 1 pass, because LIKE compares text and the stored 1 matches while 0 does not.
    // Undated rows sort ahead of dated ones within each finished group, since SQLite orders NULL
    // first in ascending order.
    final String _sql = "SELECT * FROM task WHERE ((date BETWEEN ? and ?) OR date IS NULL) AND  parent IS NULL AND priority LIKE 1 ORDER BY finished, date ASC";
    // This statement is held until finalize below, as in the other Maybe queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(start);
    // If start converts to null, the dated half of the filter matches nothing, but undated
    // top-level priority tasks still come through date IS NULL.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __dateConverter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Runs on subscription, with the arguments already bound above.
    return Maybe.fromCallable(new Callable<List<ParentTask>>() {
      @Override
      public List<ParentTask> call() {
        // The cursor may be copied, since loadRelations queries between the two passes over it.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          // Maps each parent key to its child list, which loadRelations fills.
          final ArrayMap<String, ArrayList<Task>> _collectionChildren = new ArrayMap<String, ArrayList<Task>>();
          // The first pass gathers parent keys only. No Task is built yet.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
            }
            if (_tmpKey != null) {
              if (!_collectionChildren.containsKey(_tmpKey)) {
                _collectionChildren.put(_tmpKey, new ArrayList<Task>());
              }
            }
          }
          // Rewinds so the building loop starts from the first row again.
          _cursor.moveToPosition(-1);
          // Children are loaded with one IN query, or in chunks when there are more than 999 keys.
          loadRelations(_collectionChildren);
          // Presized to one entry per row.
          final List<ParentTask> _result = new ArrayList<ParentTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpReminder;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
            }
            _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpPriority;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
            // Any non-zero priority reads as true.
            _tmpPriority = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final boolean _tmpFinished;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
            _tmpFinished = _tmp_3 != 0;
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Date _tmpCreated;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            // Same thirteen-column argument order as every other Task built in this class.
            _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
            final ArrayList<Task> _tmpChildrenCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
            }
            // A null local_id gives an empty list, so children is never null.
            if (_tmpKey_1 != null) {
              _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
            } else {
              _tmpChildrenCollection = new ArrayList<Task>();
            }
            final ParentTask _pojo = new ParentTask();
            _pojo.task = _item;
            _pojo.children = _tmpChildrenCollection;
            _result.add(_pojo);
          }
           // Returned before the finally block closes the cursor, which is fine because the list
           // holds no reference to the cursor.
           return _result;
        } finally {
           _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ParentTask>> observeRangeOrdered(Date start, Date end) {
    // Same filter as observeRange without the priority test: every top-level task in range plus
    // every undated top-level task. Example: with range 100 to 200, top-level tasks dated 150
    // appear after undated ones within their finished group, and unfinished tasks come first.
    final String _sql = "SELECT * FROM task WHERE ((date BETWEEN ? and ?) OR date IS NULL) AND  parent IS NULL ORDER BY finished, date ASC";
    // Two date arguments. The statement is kept until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(start);
    // A null start binds NULL, leaving only undated top-level tasks in the result.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __dateConverter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Runs the two-pass relation query each time the Maybe is subscribed.
    return Maybe.fromCallable(new Callable<List<ParentTask>>() {
      @Override
      public List<ParentTask> call() {
        // Copy-capable cursor for the two passes around loadRelations.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          // Collects the child lists keyed by each parent's local_id.
          final ArrayMap<String, ArrayList<Task>> _collectionChildren = new ArrayMap<String, ArrayList<Task>>();
          // Pass one collects only the keys.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
            }
            if (_tmpKey != null) {
              if (!_collectionChildren.containsKey(_tmpKey)) {
                _collectionChildren.put(_tmpKey, new ArrayList<Task>());
              }
            }
          }
          // Back to before the first row so pass two reads every row again.
          _cursor.moveToPosition(-1);
          // Appends each child to its parent's list before the parents are built.
          loadRelations(_collectionChildren);
          // Holds one ParentTask per row.
          final List<ParentTask> _result = new ArrayList<ParentTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpReminder;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
            }
            _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpPriority;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
            // A non-zero priority becomes true.
            _tmpPriority = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final boolean _tmpFinished;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
            _tmpFinished = _tmp_3 != 0;
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Date _tmpCreated;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            // Built with the shared column order.
            _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
            final ArrayList<Task> _tmpChildrenCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
            }
            // Rows without a key get a new empty list, so no ParentTask has null children.
            if (_tmpKey_1 != null) {
              _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
            } else {
              _tmpChildrenCollection = new ArrayList<Task>();
            }
            final ParentTask _pojo = new ParentTask();
            _pojo.task = _item;
            _pojo.children = _tmpChildrenCollection;
            _result.add(_pojo);
          }
           // The finished list is returned, and the finally block then closes the cursor.
           return _result;
        } finally {
           _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only on finalization.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ParentTask>> observeRangeByStatus(Date start, Date end, String target) {
    // There is no parent IS NULL test here, so child tasks whose target matches appear as entries
    // of their own, each with its own children loaded. target LIKE ? lets % and _ in the argument
    // act as wildcards, and SQLite's LIKE ignores case for ASCII letters.
    final String _sql = "SELECT * FROM task WHERE ((date BETWEEN ? and ?) OR date IS NULL ) AND target LIKE ? ORDER BY finished, date ASC";
    // Three arguments: start, end and the target pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __dateConverter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // A null target binds NULL, and LIKE NULL is never true, so no row matches and the emitted
    // list is empty.
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    // Query and relation loading are deferred until subscription.
    return Maybe.fromCallable(new Callable<List<ParentTask>>() {
      @Override
      public List<ParentTask> call() {
        // Copy-capable cursor, read twice around loadRelations.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          // Keys here may include child tasks' own local_id, since this query does not exclude
          // rows that have a parent.
          final ArrayMap<String, ArrayList<Task>> _collectionChildren = new ArrayMap<String, ArrayList<Task>>();
          // First pass: collect distinct non-null local_id keys.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
            }
            if (_tmpKey != null) {
              if (!_collectionChildren.containsKey(_tmpKey)) {
                _collectionChildren.put(_tmpKey, new ArrayList<Task>());
              }
            }
          }
          // Rewinds so the second pass starts at row 0.
          _cursor.moveToPosition(-1);
          // Loads the direct children of every returned row in one go.
          loadRelations(_collectionChildren);
          // Presized to one entry per row.
          final List<ParentTask> _result = new ArrayList<ParentTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpReminder;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
            }
            _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpPriority;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
            // Non-zero reads as true.
            _tmpPriority = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final boolean _tmpFinished;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
            _tmpFinished = _tmp_3 != 0;
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Date _tmpCreated;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            // Columns are passed in the shared order.
            _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
            final ArrayList<Task> _tmpChildrenCollection;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
            }
            // A null key gets an empty list rather than null.
            if (_tmpKey_1 != null) {
              _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
            } else {
              _tmpChildrenCollection = new ArrayList<Task>();
            }
            final ParentTask _pojo = new ParentTask();
            _pojo.task = _item;
            _pojo.children = _tmpChildrenCollection;
            _result.add(_pojo);
          }
           // Returns the list of ParentTask values; the cursor closes in the finally block.
           return _result;
        } finally {
           _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<ParentTask> getRange(Date start, Date end) {
    // Blocking variant: top-level tasks only, ordered purely by date with no grouping by finished.
    // Undated rows are excluded because there is no date IS NULL branch.
    final String _sql = "SELECT * FROM task WHERE (date BETWEEN ? and ?) AND parent IS NULL ORDER BY date ASC";
    // Released in this method's finally block, unlike the Maybe variants.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __dateConverter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // This runs on the caller's thread, so the check throws when called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Copy-capable cursor because of the two passes around loadRelations.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Each list is filled by loadRelations and then attached to its ParentTask.
      final ArrayMap<String, ArrayList<Task>> _collectionChildren = new ArrayMap<String, ArrayList<Task>>();
      // Pass one gathers non-null local_id values, each only once.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
        }
        if (_tmpKey != null) {
          if (!_collectionChildren.containsKey(_tmpKey)) {
            _collectionChildren.put(_tmpKey, new ArrayList<Task>());
          }
        }
      }
      // Rewinds before the building pass.
      _cursor.moveToPosition(-1);
      // Runs the child query, or several queries when there are more than 999 keys.
      loadRelations(_collectionChildren);
      // Exactly one ParentTask per row.
      final List<ParentTask> _result = new ArrayList<ParentTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final Date _tmpDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_2);
        final Date _tmpReminder;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReminder);
        }
        _tmpReminder = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final boolean _tmpPriority;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPriority);
        // Non-zero priority reads as true.
        _tmpPriority = _tmp_4 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_5 != 0;
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Date _tmpCreated;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
        final Date _tmpModified;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_7);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // Same column order as the insert binding.
        _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
        final ArrayList<Task> _tmpChildrenCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
        }
        // Rows without a local_id get a fresh empty list.
        if (_tmpKey_1 != null) {
          _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
        } else {
          _tmpChildrenCollection = new ArrayList<Task>();
        }
        final ParentTask _pojo = new ParentTask();
        _pojo.task = _item;
        _pojo.children = _tmpChildrenCollection;
        _result.add(_pojo);
      }
      // The finally block still runs after this return.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every exit, including
      // exceptions thrown from loadRelations.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Task> getRangeAll(Date start, Date end) {
    // Includes child tasks as well as top-level ones, each as a plain Task with no children
    // attached. Undated tasks are excluded, and inclusive bounds mean a task dated exactly at end
    // is kept.
    final String _sql = "SELECT * FROM task WHERE (date BETWEEN ? and ?) ORDER BY date ASC";
    // Two arguments, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __dateConverter.dateToTimestamp(start);
    // A null start binds NULL, and BETWEEN then matches no row, giving an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __dateConverter.dateToTimestamp(end);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    // false because this is a single pass with no relation query in between, so no copied cursor
    // is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Presized to the row count.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final Date _tmpDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_2);
        final Date _tmpReminder;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReminder);
        }
        _tmpReminder = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final boolean _tmpPriority;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPriority);
        // Non-zero priority reads back as true.
        _tmpPriority = _tmp_4 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpFinished;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_5 != 0;
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Date _tmpCreated;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
        final Date _tmpModified;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_7);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // Built in the same thirteen-column order.
        _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
        // Each row becomes one Task, in date order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool whether or not mapping succeeded.
      _statement.release();
    }
  }

  @Override
  public Task getById(String id) {
    // Uses LIKE rather than =, so % and _ in id act as wildcards and ASCII case is ignored. LIMIT
    // 1 keeps only the first match, in no guaranteed order when several rows match.
    final String _sql = "SELECT * FROM task WHERE local_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which LIKE never matches, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Single read of at most one row, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final Task _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp);
        final Date _tmpReminder;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
        }
        _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final boolean _tmpPriority;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
        _tmpPriority = _tmp_2 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_3 != 0;
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Date _tmpCreated;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
        final Date _tmpModified;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // The one matched row, built in the shared column order.
        _result = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
      } else {
        // Callers must handle null here: no matching row means no Task.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the statement on every path.
      _statement.release();
    }
  }

  @Override
  public List<Task> findByName(String name) {
    // The argument is matched against the parent column with LIKE, so this returns the tasks whose
    // parent matches it, ordered by date with undated tasks first.
    final String _sql = "SELECT * FROM task WHERE parent LIKE ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and yields an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      // Presized, with one Task added per row.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp);
        final Date _tmpReminder;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
        }
        _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final boolean _tmpPriority;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
        // A non-zero stored priority becomes true.
        _tmpPriority = _tmp_2 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpFinished;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_3 != 0;
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final Date _tmpCreated;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
        final Date _tmpModified;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
        }
        _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        // Shared column order.
        _item = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
        // Children come back as plain Tasks with no nested lists.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and statement are both freed before returning or throwing.
      _statement.release();
    }
  }

  @Override
  public List<String> findByStore(String store) {
    // Selects only target, for tasks whose parent matches the argument with LIKE, in date order.
    final String _sql = "SELECT target FROM task WHERE parent LIKE ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, so no row matches and the list is empty.
    if (store == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, store);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry per row, duplicates included.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is target, the only column selected. A NULL target is added as a null entry
        // rather than skipped, so the list size equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Frees the statement on every path.
      _statement.release();
    }
  }

  /**
   * The returned list is the immutable Collections.emptyList, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each parent's list with the tasks whose parent column matches its key.
  private void loadRelations(ArrayMap<String, ArrayList<Task>> _map) {
    // With no keys the method returns before building a query, which would otherwise end with an
    // empty IN ().
    if (_map.keySet().isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > 999) {
       // 999 is SQLite's traditional limit on bind parameters per statement.
       // recursiveFetchArrayMap splits the map into chunks of at most 999 keys and calls
       // loadRelations on each. With the true flag the chunks carry the same lists, so the filled
       // lists reach _map. Example: 2500 keys run as 999, 999 and 502.
       RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
         loadRelations(map);
         return Unit.INSTANCE;
       });
       // Returns so the oversized map is never bound as one statement.
       return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly, so their positions are fixed and are read by index below.
    _stringBuilder.append("SELECT `name`,`target`,`date`,`reminder`,`category`,`priority`,`note`,`finished`,`parent`,`user_id`,`created`,`modified`,`local_id` FROM `task` WHERE `parent` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, comma separated. Example: 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list supplies every argument; there are no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's iteration order, which does not matter for IN.
    for (String _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Plain cursor, read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the key column by name. If it is absent the method returns with every list still
      // empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 12 follow the explicit SELECT list above, so reordering that list requires
      // changing these indexes.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfTarget = 1;
      final int _cursorIndexOfDate = 2;
      final int _cursorIndexOfReminder = 3;
      final int _cursorIndexOfCategory = 4;
      final int _cursorIndexOfPriority = 5;
      final int _cursorIndexOfNote = 6;
      final int _cursorIndexOfFinished = 7;
      final int _cursorIndexOfParent = 8;
      final int _cursorIndexOfUserId = 9;
      final int _cursorIndexOfCreated = 10;
      final int _cursorIndexOfModified = 11;
      final int _cursorIndexOfLocalId = 12;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Only rows whose parent is a key in the map are attached. IN already limits the rows this
        // way, and the null check on get guards the lookup.
        if (_tmpKey != null) {
          final ArrayList<Task> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Task _item_1;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.fromTimestamp(_tmp);
            final Date _tmpReminder;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReminder);
            }
            _tmpReminder = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpPriority;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPriority);
            _tmpPriority = _tmp_2 != 0;
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final boolean _tmpFinished;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFinished);
            _tmpFinished = _tmp_3 != 0;
            final String _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getString(_cursorIndexOfParent);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Date _tmpCreated;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_4);
            final Date _tmpModified;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfModified);
            }
            _tmpModified = __dateConverter.fromTimestamp(_tmp_5);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            // Each child is built with the same column order as its parents.
            _item_1 = new Task(_tmpName,_tmpTarget,_tmpDate,_tmpReminder,_tmpCategory,_tmpPriority,_tmpNote,_tmpFinished,_tmpParent,_tmpUserId,_tmpCreated,_tmpModified,_tmpLocalId);
            // Appending to the shared list fills the ParentTask that later takes this list. Only
            // direct children are loaded, not their own children.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor even when the early return above is taken.
      _cursor.close();
    }
  }
}
