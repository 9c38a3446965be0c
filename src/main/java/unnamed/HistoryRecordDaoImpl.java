/*
 * Stores and reads HistoryRecords rows through Room, keeping one database handle and a set of
 * prebuilt statements that every call reuses. Writes go through the insert, update and delete
 * adapters inside a transaction, and most of them are wrapped in a ListenableFuture by
 * GuavaRoom.createListenableFuture. The plain List queries run on the caller's thread. The
 * LiveData queries bind their arguments once and rerun the same statement each time the
 * invalidation tracker reports a change to HistoryRecords. Every read fills RecordSummary with
 * only recordID, timeStamp and record, so type and json are written but never read back here.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryRecordDaoImpl implements RecordDao {
  /**
   * Handle that every adapter, shared statement and query in this class runs against, and on which
   * every write opens and closes its transaction.
   */
  private final RoomDatabase db;

  /**
   * Because the statement is INSERT OR REPLACE, an entity whose recordID already exists overwrites
   * that row instead of failing on the key.
   */
  private final EntityInsertionAdapter<HistoryRecords> insertionAdapter;

  /**
   * Matches rows on recordID alone, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryRecords> deleteAdapter;

  /**
   * OR ABORT makes a constraint violation abort the statement, and the exception reaches the
   * caller.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryRecords> updateAdapter;

  /**
   * Same delete as deleteAdapter, but keyed by a bare id. It is acquired and released on each
   * deleteRecordById call.
   */
  private final SharedSQLiteStatement deleteStatement;

  public HistoryRecordDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<HistoryRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign a new recordID when the entity still has 0
        return "INSERT OR REPLACE INTO `HistoryRecords` (`recordID`,`timeStamp`,`record`,`type`,`json`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryRecords entity) {
        // Parameter indexes must follow the column order in createQuery: 1 recordID, 2 timeStamp,
        // 3 record, 4 type, 5 json.
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        // record and json may be null, so a null field is bound explicitly as SQL NULL instead of
        // being passed to bindString.
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
        statement.bindLong(4, entity.type);
        if (entity.json == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.json);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `HistoryRecords` WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryRecords entity) {
        statement.bindLong(1, entity.recordID);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `HistoryRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ?,`type` = ?,`json` = ? WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HistoryRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
        statement.bindLong(4, entity.type);
        if (entity.json == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.json);
        }
        // The WHERE key is the same recordID that is bound in the SET clause, so a row can only be
        // rewritten in place and never given a new id.
        statement.bindLong(6, entity.recordID);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from HistoryRecords where recordID = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long or a String, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Long> insertRecord(final HistoryRecords historyRecords) {
    // The true flag and the Callable are handed to GuavaRoom.createListenableFuture, and the
    // future yields the Callable's result.
    return GuavaRoom.createListenableFuture(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the rowid of the written row. An entity with recordID 0 gets a fresh id, which
          // the caller can copy back onto its object.
          Long _result = insertionAdapter.insertAndReturnId(historyRecords);
          // Marking the transaction successful before endTransaction commits it. If
          // insertAndReturnId throws, the finally block ends the transaction without this mark and
          // the insert is rolled back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteRecord(final HistoryRecords historyRecords) {
    return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The count of rows deleted: 1 when a row with that recordID exists, 0 when none does.
          int _total = deleteAdapter.handle(historyRecords);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> updateRecord(final HistoryRecords historyRecords) {
    return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The count of rows updated. It is 0 when no row has the entity's recordID, and in that
          // case nothing is inserted.
          int _total = updateAdapter.handle(historyRecords);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<RecordSummary> queryRecordsByType(final int type, final long queryQuantity) {
    // Returns the newest rows of one type first. For example, type 2 with queryQuantity 10 gives
    // at most the 10 most recent type-2 rows.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where type = ? order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    // Runs synchronously on the caller's thread. Room's check here rejects the call when it is
    // made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so it holds exactly the rows the loop adds.
      final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordSummary _item;
        _item = new RecordSummary();
        _item.recordID = _cursor.getInt(0);
        _item.timeStamp = _cursor.getLong(1);
        // A NULL record column stays null in the summary and is not turned into a string.
        if (_cursor.isNull(2)) {
          _item.record = null;
        } else {
          _item.record = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happens in finally, so both are
      // freed even if reading a row throws. The statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordSummary> queryRecordsByTypePaged(final int type, final long start, final long queryQuantity) {
    // In SQLite's two-argument LIMIT the offset comes first and the count second. For example,
    // start 20 with queryQuantity 10 skips the 20 newest rows of that type and returns the next
    // 10.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where type = ? order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, queryQuantity);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecordSummary _item;
        _item = new RecordSummary();
        _item.recordID = _cursor.getInt(0);
        _item.timeStamp = _cursor.getLong(1);
        if (_cursor.isNull(2)) {
          _item.record = null;
        } else {
          _item.record = _cursor.getString(2);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Void deleteRecordSync(final HistoryRecords recordResult) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handle(recordResult);
      db.setTransactionSuccessful();
      return null;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public ListenableFuture<Integer> deleteRecordById(final long recordId) {
    return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The acquired statement is released in the outer finally, so it goes back to the shared
        // statement even when the transaction or the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        try {
          db.beginTransaction();
          try {
            // The count of rows removed. For example, recordId 7 gives 1 if row 7 existed and 0
            // otherwise.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getAllRecords() {
    // No ORDER BY is given, so rows come back in whatever order SQLite returns them, unlike the
    // other list queries.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is acquired once here and reused each time the callable reruns after
    // HistoryRecords changes. For that reason it is released only in finalize and not after each
    // run.
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement only when the callable is finalized. Until then the query
        // stays held for reruns.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getRecordsPaged(final long start, final long queryQuantity) {
    // Live counterpart of a paged read across all types, newest first. start is the offset and
    // queryQuantity the count, so (0, 20) gives the 20 most recent rows.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getRecordsByType(final int type, final long queryQuantity) {
    // Live form of queryRecordsByType: the same newest-first, count-limited result, re-emitted
    // after each change to the table.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where type = ? order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getRecordsByTypePaged(final int type, final long start,
      final long queryQuantity) {
    // Live form of queryRecordsByTypePaged, with the same offset-then-count binding order.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where type = ? order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RecordSummary> getRecordById(final long recordID) {
    // recordID is the primary key the adapters match on, so at most one row is read.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where recordID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordID);
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<RecordSummary>() {
      @Override
      @Nullable
      public RecordSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final RecordSummary _result;
          if (_cursor.moveToFirst()) {
            _result = new RecordSummary();
            _result.recordID = _cursor.getInt(0);
            _result.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _result.record = null;
            } else {
              _result.record = _cursor.getString(2);
            }
          } else {
            // Emits null when no row matches, for example after the record has been deleted while
            // observed.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getLatestRecords(final long queryQuantity) {
    // Newest-first across all types, capped at queryQuantity rows.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getRecordsWithOffset(final long start, final long queryQuantity) {
    // With LIMIT ... OFFSET, the count is bound first and the offset second, the reverse of
    // getRecordsPaged. getRecordsWithOffset(20, 10) selects the same rows as getRecordsPaged(20,
    // 10).
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
