package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.FavoriteRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database access for the FavoriteRecords table. Writes return futures and reads return LiveData
 * lists of RecordSummary.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRecordsDao_Impl implements FavoriteRecordsDao {
  private final pl_2 database;

  private final Oo88u30070<FavoriteRecords> insertionAdapterOfFavoriteRecords;

  private final Ou3007u3007o8O8Oo<FavoriteRecords> deletionAdapterOfFavoriteRecords;

  private final Ou3007u3007o8O8Oo<FavoriteRecords> updateAdapterOfFavoriteRecords;

  private final fx deleteByIdStatement;

  private final fx deleteAllStatement;

  public FavoriteRecordsDao_Impl(@NonNull final pl_2 __db) {
    this.database = __db;
    this.insertionAdapterOfFavoriteRecords = new Oo88u30070<FavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String Oo0〇8() {
        // nullif turns a recordID of 0 into NULL, so 0 is never written as an explicit id. OR
        // REPLACE overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void 〇〇ooO80(@NonNull final rh0 stmt,
          final FavoriteRecords value) {
        // Bind indexes are 1-based and follow the placeholder order in the SQL above. A null
        // record is bound as SQL NULL.
        stmt.o〇(1, value.recordID);
        stmt.o〇(2, value.timeStamp);
        if (value.record == null) {
          stmt.oO8OO0(3);
        } else {
          stmt.oO0o8〇8(3, value.record);
        }
      }
    };
    this.deletionAdapterOfFavoriteRecords = new Ou3007u3007o8O8Oo<FavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String Oo0〇8() {
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }

      @Override
      protected void 〇〇ooO80(@NonNull final rh0 stmt,
          final FavoriteRecords value) {
        stmt.o〇(1, value.recordID);
      }
    };
    this.updateAdapterOfFavoriteRecords = new Ou3007u3007o8O8Oo<FavoriteRecords>(__db) {
      @Override
      @NonNull
      protected String Oo0〇8() {
        // recordID appears twice: once in SET and once in WHERE. Both take the same value, so the
        // id itself never changes.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      protected void 〇〇ooO80(@NonNull final rh0 stmt,
          final FavoriteRecords value) {
        stmt.o〇(1, value.recordID);
        stmt.o〇(2, value.timeStamp);
        if (value.record == null) {
          stmt.oO8OO0(3);
        } else {
          stmt.oO0o8〇8(3, value.record);
        }
        // This fourth placeholder is the WHERE key. It selects the row by the id the object
        // already has.
        stmt.o〇(4, value.recordID);
      }
    };
    this.deleteByIdStatement = new fx(__db) {
      @Override
      @NonNull
      public String Oo0〇8() {
        final String _query = "delete from FavoriteRecords where recordID = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new fx(__db) {
      @Override
      @NonNull
      public String Oo0〇8() {
        final String _query = "delete from FavoriteRecords";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    return u30078ooo0o0.o8〇0〇(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired per call and handed back in the finally block below,
        // even when execution throws.
        final rh0 _stmt = deleteByIdStatement.〇0〇oO08();
        int _argIndex = 1;
        _stmt.o〇(_argIndex, id);
        try {
          database.Oo0〇8();
          try {
            // The call after this line is reached only when the statement runs without throwing.
            // The call in the finally block runs either way.
            final Integer _result = _stmt.oo();
            database.〇0O880OO();
            return _result;
          } finally {
            database.〇oOOo8();
          }
        } finally {
          deleteByIdStatement.o〇0o(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteAll() {
    return u30078ooo0o0.o8〇0〇(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final rh0 _stmt = deleteAllStatement.〇0〇oO08();
        try {
          database.Oo0〇8();
          try {
            final Integer _result = _stmt.oo();
            database.〇0O880OO();
            return _result;
          } finally {
            database.〇oOOo8();
          }
        } finally {
          deleteAllStatement.o〇0o(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getPage(final long start, final long queryQuantity) {
    // LIMIT takes the count and OFFSET takes the start, so quantity is bound first. Example: start
    // 20, quantity 10 returns the 21st to 30th newest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    final sl _statement = sl.o0oO0o0(_sql, 2);
    int _argIndex = 1;
    _statement.o〇(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.o〇(_argIndex, start);
    return database.oO0().O〇Oo〇0O00(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = O80Ou30070.O〇Oo〇0O00(database, _statement, false, null);
        try {
          // These indexes match the column order of the SELECT. Reordering the columns requires
          // changing them.
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          // The cursor's row count is only the initial capacity of the list.
          final List<RecordSummary> _result = new ArrayList<RecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordSummary _item;
            _item = new RecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // A NULL record column stays null in the summary.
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

      // The bound statement is captured and reused by every call(), so it is released only here,
      // not after each query.
      @Override
      protected void finalize() {
        _statement.O0O00ooo();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getAll() {
    // There is no ORDER BY, so row order is whatever the database returns.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    final sl _statement = sl.o0oO0o0(_sql, 0);
    return database.oO0().O〇Oo〇0O00(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = O80Ou30070.O〇Oo〇0O00(database, _statement, false, null);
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
        _statement.O0O00ooo();
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getLatest(final long queryQuantity) {
    // Returns at most queryQuantity rows, newest timeStamp first. Example: 5 returns the five
    // latest.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final sl _statement = sl.o0oO0o0(_sql, 1);
    int _argIndex = 1;
    _statement.o〇(_argIndex, queryQuantity);
    return database.oO0().O〇Oo〇0O00(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = O80Ou30070.O〇Oo〇0O00(database, _statement, false, null);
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
        _statement.O0O00ooo();
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final FavoriteRecords favoriteRecords) {
    return u30078ooo0o0.o8〇0〇(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.Oo0〇8();
        try {
          final Integer _result = updateAdapterOfFavoriteRecords.oo(favoriteRecords);
          database.〇0O880OO();
          return _result;
        } finally {
          database.〇oOOo8();
        }
      }
    });
  }

  @Override
  public LiveData<List<RecordSummary>> getRange(final long start, final long queryQuantity) {
    // In "LIMIT a, b" the first value is the offset and the second is the count. That is the
    // reverse of getPage, so start is bound first. Start 20 and quantity 10 select the same rows
    // as getPage.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    final sl _statement = sl.o0oO0o0(_sql, 2);
    int _argIndex = 1;
    _statement.o〇(_argIndex, start);
    _argIndex = 2;
    _statement.o〇(_argIndex, queryQuantity);
    return database.oO0().O〇Oo〇0O00(new String[]{"FavoriteRecords"}, false, new Callable<List<RecordSummary>>() {
      @Override
      @Nullable
      public List<RecordSummary> call() throws Exception {
        final Cursor _cursor = O80Ou30070.O〇Oo〇0O00(database, _statement, false, null);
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
        _statement.O0O00ooo();
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final FavoriteRecords favoriteRecords) {
    return u30078ooo0o0.o8〇0〇(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.Oo0〇8();
        try {
          final Integer _result = deletionAdapterOfFavoriteRecords.oo(favoriteRecords);
          database.〇0O880OO();
          return _result;
        } finally {
          database.〇oOOo8();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Long> insert(final FavoriteRecords favoriteRecords) {
    return u30078ooo0o0.o8〇0〇(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.Oo0〇8();
        try {
          final Long _result = insertionAdapterOfFavoriteRecords.o0oO0o0(favoriteRecords);
          database.〇0O880OO();
          return _result;
        } finally {
          database.〇oOOo8();
        }
      }
    });
  }
}
