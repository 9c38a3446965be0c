/*
 * Database access object for the FavoriteRecords table, built on Room's adapter and statement
 * classes. Each write (insert, update, delete, deleteById, deleteAll) wraps its work in a Callable
 * passed to GuavaRoom.createListenableFuture. That Callable runs inside an explicit transaction
 * and returns a row id or an affected-row count. Each read (getAll, getLatest, getPage, getRange)
 * binds its arguments once into a pooled RoomSQLiteQuery. It then returns LiveData from the
 * invalidation tracker, which reruns the query when FavoriteRecords changes and maps each row to a
 * RecordSummary. Write statements are compiled once in the constructor and reused for every call.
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
import com.velvabex.logoai.network.bean.FavoriteRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRecordsDao_Impl implements FavoriteRecordsDao {
  // Shared by every adapter and statement below; all transactions and queries run against it.
  private final RoomDatabase database;

  // Its INSERT OR REPLACE query means that inserting an entity whose recordID already exists
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<FavoriteRecords> insertionAdapterOfFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> deletionAdapterOfFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> updateAdapterOfFavoriteRecords;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public FavoriteRecordsDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfFavoriteRecords = new EntityInsertionAdapter<FavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds NULL instead of 0 for recordID. SQLite assigns a new key for a NULL
        // integer primary key, so an entity with recordID 0 is added as a new row rather than
        // stored under key 0.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final FavoriteRecords value) {
        // Bind indexes are 1-based and follow the column order written in createQuery.
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        // bindString cannot take null, so a missing record is bound explicitly as SQL NULL.
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
      }
    };
    this.deletionAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only recordID is matched, so the entity's other fields have no effect on which row is
        // deleted.
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
      }
    };
    this.updateAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation ends this statement with an error and undoes its
        // changes, instead of replacing another row.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
        // The fourth parameter is the WHERE key and reuses recordID. The row is found by its own
        // id, and the key column is written back unchanged.
        stmt.bindLong(4, value.recordID);
      }
    };
    // A SharedSQLiteStatement is compiled once and reused. Every acquire must be matched by a
    // release before another caller can reuse it.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from FavoriteRecords where recordID = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from FavoriteRecords";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a plain long or String, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    // The Callable does the actual delete. Its return value, the row count, becomes the future's
    // result.
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before binding. The outer finally releases it even if the
        // transaction throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          // The delete is kept only if setTransactionSuccessful runs. If anything throws first,
          // endTransaction rolls the transaction back.
          database.beginTransaction();
          try {
            // Counts the deleted rows. It is 0 when no row has that id.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteAll() {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // Counts every removed row. An empty table gives 0.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getPage(final long start, final long queryQuantity) {
    // Returns the newest rows first. LIMIT takes queryQuantity and OFFSET takes start, so start=20
    // and queryQuantity=10 give the 21st to 30th newest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    // The 2 is the number of bind arguments. The query stays bound for the life of the LiveData,
    // because every recompute reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // Only changes to FavoriteRecords trigger a rerun of call(). The false flag means the query is
    // not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        // Each recompute opens a fresh cursor. The finally block closes it even if row mapping
        // throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are fixed to the SELECT column order instead of being looked up by name.
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          // The list is presized to the row count. No matching rows gives an empty list, never
          // null.
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // A NULL column becomes a null field, because getString is skipped.
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to the pool only once this Callable is finalized, since the LiveData may
      // rerun it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getAll() {
    // There is no ORDER BY here, so rows come back in whatever order SQLite reads them. Row
    // mapping is the same as in getPage.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
  public LiveData<List<RecordSummary>> getLatest(final long queryQuantity) {
    // Uses the same newest-first order as getPage without an offset. For example, queryQuantity=5
    // gives the five latest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return database.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
  public ListenableFuture<Integer> update(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns how many rows were updated. It is 0 when no row has the entity's
          // recordID.
          final Integer _result = updateAdapterOfFavoriteRecords.handle(favoriteRecords);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getRange(final long start, final long queryQuantity) {
    // SQLite reads LIMIT a, b as offset a and count b, so start is bound first. getRange(20, 10)
    // therefore returns the same rows as getPage(20, 10).
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return database.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
  public ListenableFuture<Integer> delete(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns how many rows were deleted. It is 0 when the recordID is absent.
          final Integer _result = deletionAdapterOfFavoriteRecords.handle(favoriteRecords);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Long> insert(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the SQLite rowid of the inserted or replacing row. With recordID 0 this is the
          // newly assigned key.
          final Long _result = insertionAdapterOfFavoriteRecords.insertAndReturnId(favoriteRecords);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }
}
