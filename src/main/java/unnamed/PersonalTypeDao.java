/*
 * Implements PersonalTypeQueries on a Room database for the PersonalTypeTable table. The
 * constructor builds the insert, delete and update adapters and two shared delete statements once,
 * and every method reuses them. Each write runs between beginTransaction and endTransaction, and
 * setTransactionSuccessful is reached only when the work did not throw. Most writes return a
 * ListenableFuture. insertAllNow, replaceAll and deleteAll run on the calling thread. loadAll
 * returns LiveData that re-queries when the table changes.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.PersonalTypeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalTypeDao implements PersonalTypeQueries {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersonalTypeTable> __insertionAdapterOfPersonalTypeTable;

  private final EntityDeletionOrUpdateAdapter<PersonalTypeTable> __deletionAdapterOfPersonalTypeTable;

  private final EntityDeletionOrUpdateAdapter<PersonalTypeTable> __updateAdapterOfPersonalTypeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statements are created here once per DAO instance and reused by every call, not rebuilt on
  // each call.
  public PersonalTypeDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalTypeTable = new EntityInsertionAdapter<PersonalTypeTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, and for an integer primary key SQLite then picks a
        // fresh rowid. OR REPLACE means a row with a clashing key is replaced instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `PersonalTypeTable` (`id`,`timeStamp`,`type_name`,`type_icon`,`type_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final PersonalTypeTable value) {
        // Binding order follows the column list: id, timeStamp, type_name, type_icon, type_id. A
        // null name or icon is stored as NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.timeStamp);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.icon);
        }
        stmt.bindLong(5, value.type_id);
      }
    };
    this.__deletionAdapterOfPersonalTypeTable = new EntityDeletionOrUpdateAdapter<PersonalTypeTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row is matched by id alone, so the other fields of the passed object do not affect the
        // delete.
        return "DELETE FROM `PersonalTypeTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final PersonalTypeTable value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPersonalTypeTable = new EntityDeletionOrUpdateAdapter<PersonalTypeTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation. Parameter 6 repeats the item's
        // id for the WHERE clause, so an item with id 7 runs SET id = 7 ... WHERE id = 7 and keeps
        // its key.
        return "UPDATE OR ABORT `PersonalTypeTable` SET `id` = ?,`timeStamp` = ?,`type_name` = ?,`type_icon` = ?,`type_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final PersonalTypeTable value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.timeStamp);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.icon);
        }
        stmt.bindLong(5, value.type_id);
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This has the same effect as the deletion adapter but needs only the id, not a whole
        // entity.
        final String _query = "delete from PersonalTypeTable where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from PersonalTypeTable";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, so the list is empty.
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Long> insertPersonalType(final PersonalTypeTable item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row. Because of OR REPLACE, an existing row with the
          // same key is replaced.
          final Long _result = __insertionAdapterOfPersonalTypeTable.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction in finally commits only if setTransactionSuccessful ran. Otherwise,
          // such as after an exception, the work is rolled back.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<PersonalTypeTable>> loadAll() {
    final String _sql = "select * from PersonalTypeTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the invalidation tracker reports a change to
    // PersonalTypeTable. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTypeTable"}, false, new Callable<List<PersonalTypeTable>>() {
      @Override
      @Nullable
      public List<PersonalTypeTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookup throws if a column is absent, because the entity is built from named
          // columns of select *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "type_icon");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          // Capacity comes from the row count. An empty table yields an empty list, not null.
          final List<PersonalTypeTable> _result = new ArrayList<PersonalTypeTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTypeTable _item;
            _item = new PersonalTypeTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // NULL columns become null fields, matching how the adapters bind null name and icon.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type_id = _cursor.getInt(_cursorIndexOfTypeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object lives as long as this callable, which LiveData may call many times, so
        // it is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public ListenableFuture<List<Long>> insertAll(final List<PersonalTypeTable> item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per item, in the order of the input list.
          final List<Long> _result = __insertionAdapterOfPersonalTypeTable.insertAndReturnIdsList(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<Long> insertAllNow(final List<PersonalTypeTable> item) {
    // Runs on the calling thread and asserts that it is not inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPersonalTypeTable.insertAndReturnIdsList(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ListenableFuture<Long> replacePersonalType(final PersonalTypeTable item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same INSERT OR REPLACE adapter as insertPersonalType, so both methods behave
          // the same.
          final Long _result = __insertionAdapterOfPersonalTypeTable.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired here and returned by the outer finally, even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The result is the number of deleted rows, which is 0 when no row has that id.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deletePersonalType(final PersonalTypeTable item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is 0 when the id is absent.
          final int _total = __deletionAdapterOfPersonalTypeTable.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void replaceAll(final List<PersonalTypeTable> item) {
    __db.beginTransaction();
    try {
      // Whatever the interface's default method does runs inside this one transaction, so its
      // steps commit or roll back together.
      PersonalTypeQueries.super.replaceAll(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments, so nothing is bound before executing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ListenableFuture<Integer> updatePersonalType(final PersonalTypeTable item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows updated, which is 0 when no row has the item's id.
          final int _total = __updateAdapterOfPersonalTypeTable.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
