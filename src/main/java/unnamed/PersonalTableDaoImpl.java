/*
 * Stores and reads PersonalTable objects as rows of the PersonalTable SQLite table through Room,
 * fulfilling the PersonalTableDao contract. The constructor builds every statement holder once: an
 * insert-or-replace adapter, delete and update adapters keyed on id, and two shared delete
 * statements. The write methods wrap these holders in a transaction and hand the work to
 * GuavaRoom, so callers receive a ListenableFuture holding a row id or a count of affected rows.
 * The read methods bind their arguments once into a pooled query and return LiveData that reruns
 * the query when the table changes, copying each cursor row field by field into a new
 * PersonalTable. All of this shares the one RoomDatabase passed to the constructor.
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
import com.velvabex.logoai.network.bean.PersonalTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binding is by position and reading is by column name. The column list in the insert and update
 * SQL, the bind order below, and the names looked up in the read methods must therefore stay in
 * step with each other and with the PersonalTable table.
 */
public final class PersonalTableDaoImpl implements PersonalTableDao {
  /**
   * The database that every adapter, shared statement and query below is bound to. A transaction
   * begun on it covers every adapter call made on the same thread before it ends.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE. insert and insertAll use it and read back the rowid
   * of each written row.
   */
  private final EntityInsertionAdapter<PersonalTable> __insertionAdapterOfPersonalTable;

  /**
   * Removes a row by the entity's id alone. The passed object's other fields play no part in the
   * match.
   */
  private final EntityDeletionOrUpdateAdapter<PersonalTable> __deletionAdapterOfPersonalTable;

  /**
   * Rewrites every column of the row whose id matches the entity's id. That includes the id column
   * itself.
   */
  private final EntityDeletionOrUpdateAdapter<PersonalTable> __updateAdapterOfPersonalTable;

  /**
   * A reused compiled statement for deleteById. Each use must acquire it, bind, run and then
   * release it, including when the run fails.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * A reused compiled statement for deleteByIdAndSystem. It follows the same acquire, bind, run
   * and release cycle, with two arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdAndSystem;

  /**
   * Only builds the statement holders and runs no SQL. Each holder compiles its SQL the first time
   * it acquires a statement, so nothing touches the database until a method is called.
   */
  public PersonalTableDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersonalTable = new EntityInsertionAdapter<PersonalTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders follow the 15 names of the column list in order, and bind fills them 1 to
        // 15 in that order. nullif(?, 0) sends an id of 0 as NULL and keeps any other id, so id 0
        // becomes NULL while id 7 stays 7. OR REPLACE then removes any existing row that clashes
        // with the new one on a primary or unique key before writing it.
        return "INSERT OR REPLACE INTO `PersonalTable` (`id`,`timeStamp`,`name`,`job`,`hobby`,`state`,`sort`,`order_num`,`default_order_num`,`describe`,`system`,`type_name`,`icon`,`type`,`sex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final PersonalTable value) {
        // id and timeStamp are bound with bindLong without a null check. Only the String fields
        // below need a branch for null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.timeStamp);
        // A null String field binds SQL NULL and a non-null one binds its text. A null Java field
        // is therefore stored as a NULL column, which the read methods turn back into null.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.job == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.job);
        }
        if (value.hobby == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.hobby);
        }
        if (value.state == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.state);
        }
        // Positions 7 to 9 take sort, order_num and default_order_num. order_num and
        // default_order_num are the two keys the read methods order by.
        stmt.bindLong(7, value.sort);
        stmt.bindLong(8, value.order_num);
        stmt.bindLong(9, value.default_order_num);
        if (value.describe == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.describe);
        }
        if (value.system == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.system);
        }
        if (value.typeName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.typeName);
        }
        if (value.icon == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.icon);
        }
        // type binds at 14, between icon and sex, because that is its place in the column list.
        stmt.bindLong(14, value.type);
        if (value.sex == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sex);
        }
      }
    };
    // Holds the delete-by-entity statement that delete uses inside its own transaction.
    this.__deletionAdapterOfPersonalTable = new EntityDeletionOrUpdateAdapter<PersonalTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only. handle returns how many rows were removed, and 0 when no row has
        // that id.
        return "DELETE FROM `PersonalTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final PersonalTable value) {
        // The passed object contributes nothing but its id.
        stmt.bindLong(1, value.id);
      }
    };
    // Holds the full-row update statement that update uses.
    this.__updateAdapterOfPersonalTable = new EntityDeletionOrUpdateAdapter<PersonalTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All 15 columns, id included, are assigned, and the 16th placeholder picks the row by the
        // same id, so the row keeps its key. With OR ABORT, a constraint violation fails the
        // statement with an exception. In update, that exception skips setTransactionSuccessful,
        // so the write is rolled back.
        return "UPDATE OR ABORT `PersonalTable` SET `id` = ?,`timeStamp` = ?,`name` = ?,`job` = ?,`hobby` = ?,`state` = ?,`sort` = ?,`order_num` = ?,`default_order_num` = ?,`describe` = ?,`system` = ?,`type_name` = ?,`icon` = ?,`type` = ?,`sex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final PersonalTable value) {
        // Positions 1 to 15 repeat the insert binding exactly. Adding or reordering a column means
        // changing both bind methods and both SQL strings together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.timeStamp);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.job == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.job);
        }
        if (value.hobby == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.hobby);
        }
        if (value.state == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.state);
        }
        stmt.bindLong(7, value.sort);
        stmt.bindLong(8, value.order_num);
        stmt.bindLong(9, value.default_order_num);
        if (value.describe == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.describe);
        }
        if (value.system == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.system);
        }
        if (value.typeName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.typeName);
        }
        if (value.icon == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.icon);
        }
        stmt.bindLong(14, value.type);
        if (value.sex == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sex);
        }
        // The WHERE placeholder gets the same id as position 1. An object whose id has no row
        // therefore changes nothing, and handle reports 0.
        stmt.bindLong(16, value.id);
      }
    };
    // Returns the SQL the shared statement compiles. executeUpdateDelete on it yields the number
    // of rows deleted.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from PersonalTable where id = ?";
        return _query;
      }
    };
    // The system test uses '='. A NULL system argument therefore matches no row, because in SQL a
    // comparison with NULL is never true.
    this.__preparedStmtOfDeleteByIdAndSystem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from PersonalTable where id = ? AND system = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no type converters are required. Every field is bound and read
   * directly as an integer or as text.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<List<Long>> insertAll(final List<PersonalTable> list) {
    // The callable runs through GuavaRoom, and the future completes with its return value or with
    // any exception it throws. The true argument marks the work as transactional.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The transaction starts before the batch, so a failure on any element rolls back all of
        // them. endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached.
        __db.beginTransaction();
        try {
          // Yields one rowid per list element, in list order; for example, a two-element list
          // might give [12, 13]. An empty list writes nothing and yields an empty list.
          final List<Long> _result = __insertionAdapterOfPersonalTable.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Long> insert(final PersonalTable personalTable) {
    // Follows the same future-plus-transaction pattern as insertAll, for a single object.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the rowid of the written row. When the object's id was 0 it was sent as NULL,
          // so this number is how the caller learns where the row landed.
          final Long _result = __insertionAdapterOfPersonalTable.insertAndReturnId(personalTable);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs whether or not the insert threw. Without a prior setTransactionSuccessful it
          // rolls the write back, and the future then fails with the exception.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final PersonalTable personalTable) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the count of rows removed, which is 0 when no row has the object's id.
          final int _total = __deletionAdapterOfPersonalTable.handle(personalTable);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final PersonalTable personalTable) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the number of rows changed. An OR ABORT failure throws before
          // setTransactionSuccessful, so endTransaction undoes it and the future fails.
          final int _total = __updateAdapterOfPersonalTable.handle(personalTable);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /** Runs the interface's default implementation inside a single transaction. */
  @Override
  public void applyAllInTransaction(final List<PersonalTable> list) {
    // Runs on the calling thread and blocks it until the transaction ends, unlike the
    // future-returning methods. Room's beginTransaction throws on the main thread unless the
    // database allows main-thread queries.
    __db.beginTransaction();
    try {
      // If the inherited method throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back every write made on this thread inside it.
      PersonalTableDao.super.applyAllInTransaction(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the holder's shared compiled statement. The outer finally must release
        // it, so that a failing delete does not leave it claimed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins. Nothing runs until executeUpdateDelete is
        // called.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected-row count, for example 1 for an existing id
            // and 0 for an unknown one. It is boxed into the Integer the future carries.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release hands the statement back for the next call. If it were skipped, later calls
          // would find the holder claimed and compile a fresh statement each time.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteByIdAndSystem(final long id, final String system) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdAndSystem.acquire();
        int _argIndex = 1;
        // id fills the first placeholder and system the second, in the order they appear in the
        // SQL.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        // A null system binds NULL. Because the SQL compares with '=', such a call deletes nothing
        // and the future yields 0.
        if (system == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, system);
        }
        try {
          __db.beginTransaction();
          try {
            // Counts only rows that match both the id and the system value. A row with that id but
            // another system is left in place, and the result is 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in finally for the same reason as in deleteById, so a thrown delete still
          // frees the shared statement.
          __preparedStmtOfDeleteByIdAndSystem.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<PersonalTable>> getAllOrdered() {
    // With no WHERE clause, every row is returned, ascending by order_num. Rows with equal
    // order_num come back in no fixed order.
    final String _sql = "select * from PersonalTable order by order_num";
    // acquire takes a pooled query sized for zero arguments. It stays alive with the LiveData,
    // because the callable reruns it on each table change, and it returns to the pool only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches just the PersonalTable table. Any write to that table, including those
    // made through this class, reruns call while the LiveData is active. The false argument runs
    // the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        // Runs the pooled query against __db and reads the cursor directly. The finally block
        // below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if a name is missing, so a renamed column fails the query
          // instead of leaving a field unset.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // The list is presized to the row count. No rows gives an empty list, not null, although
          // call is annotated @Nullable.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last one.
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            // Each row gets a new object, so an emitted list shares no objects with earlier
            // emissions.
            _item = new PersonalTable();
            // id is read with getInt, although the write paths bind it with bindLong.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // isNull is checked before getString, so a NULL column becomes a Java null explicitly
            // rather than through getString's handling of NULL.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            // The three numeric ordering fields are read as ints, with no null check.
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
            }
            // Rows are added in the cursor's order, so the list keeps the SQL's order_num
            // ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a getter throws
          // partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when the callable is garbage-collected. Only then can nothing rerun the query,
        // so only then is the pooled statement returned.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PersonalTable>> getOrderedByState(final String state) {
    // Keeps only rows whose state equals the argument, ascending by order_num.
    final String _sql = "select * from PersonalTable where state = ? order by order_num";
    // One placeholder, for state.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The state is bound once here, before the LiveData exists, so every rerun uses this value. A
    // null state binds NULL, and since state = NULL is never true, the list stays empty.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    // The same table is watched as in getAllOrdered. A change to any row reruns the query, even
    // when the changed row has another state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // Holds only rows with the requested state, so it is empty when no row matches.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            // order_num is copied into the object even though it already determined the list's
            // order.
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
            }
            // The order of additions follows ORDER BY order_num from the SQL.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the one-argument pooled query once the LiveData's callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PersonalTable>> getDefaultOrderedByState(final String state) {
    // Uses the same filter as getOrderedByState but orders by default_order_num, so the two can
    // differ. For rows A (order_num 2, default_order_num 1) and B (1, 2), that method gives B then
    // A, and this one gives A then B.
    final String _sql = "select * from PersonalTable where state = ? order by default_order_num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state again binds NULL and produces an empty list.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // The row count sizes the list before any rows are read.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            // default_order_num is the sort key for this query, so the list ascends by this field.
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, so each rerun opens and closes its own cursor on the shared
          // statement.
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
  public LiveData<List<PersonalTable>> getByStateAndSex(final String state, final String sex) {
    // A row passes the sex test when its sex equals the argument or is NULL or empty, so rows
    // without a sex appear for any argument. For sex "a", rows with "a", NULL and '' match, and
    // "b" does not. A null argument can never satisfy sex = ?, which leaves only the NULL and
    // empty rows.
    final String _sql = "select * from PersonalTable where state = ? AND (sex = ? or sex is null or sex = '') order by default_order_num";
    // Two placeholders: state at 1 and sex at 2, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 2;
    // A null sex binds NULL. The OR branches still admit rows whose sex is NULL or empty.
    if (sex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sex);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // The list can mix rows with a matching sex and rows with no sex, sorted together by
          // default_order_num.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              // Reads back whatever sex the row holds, which may be null or empty for rows
              // admitted by the OR branches.
              _item.sex = _cursor.getString(_cursorIndexOfSex);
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
  public LiveData<List<PersonalTable>> getPageByState(final String state, final int offset,
      final int size) {
    // In SQLite's "limit ?, ?" form the first value is the offset and the second is the row count.
    // Offset 20 with size 10 returns the 21st to 30th rows by order_num.
    final String _sql = "select * from PersonalTable where state = ? order by order_num limit ?, ?";
    // Three placeholders: state, offset and size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 2;
    // offset fills the first LIMIT value and size the second, so the binding order must match the
    // offset-then-count form. In SQLite a negative size removes the upper bound.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    // The page is recomputed on each table change. Inserts or deletes before the offset shift
    // which rows fall in the page.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // Holds at most size rows, and fewer on the last page. An offset past the end gives an
          // empty list.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
            }
            // Rows are added in order_num order within the page.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the three-argument pooled query only once the callable is gone, since the page
        // query may rerun until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PersonalTable>> getLimitedByStateAndSex(final String state, final String sex,
      final int limit) {
    // Uses the same filter and order as getByStateAndSex, cut to at most limit rows. A limit of 3
    // over five matching rows returns the three with the lowest default_order_num.
    final String _sql = "select * from PersonalTable where state = ? AND (sex = ? or sex is null or sex = '')  order by default_order_num limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    _argIndex = 2;
    if (sex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sex);
    }
    _argIndex = 3;
    // limit is the third placeholder, after state and sex. Because it is bound once, the cap stays
    // fixed for the life of this LiveData.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // Has at most limit entries, and fewer when fewer rows match.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
            }
            _result.add(_item);
          }
          // The list may be shorter than limit but is never longer.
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
  public LiveData<List<PersonalTable>> getBySystemTypeAndSex(final String system, final int type,
      final String sex) {
    // A row must match all three conditions: the exact system, the exact integer type, and a sex
    // that matches or is NULL or empty. It sorts by order_num, whereas getBySystemAndSex sorts by
    // default_order_num.
    final String _sql = "select * from PersonalTable where system = ? and type = ? and (sex = ? or sex is null or sex = '') order by order_num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null system binds NULL, which no row equals, so the result is then empty regardless of
    // type and sex.
    if (system == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, system);
    }
    _argIndex = 2;
    // type is an int bound as a long, so it is compared numerically with the type column.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    if (sex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sex);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // Rows here share the requested system and type and differ only in sex and the other
          // fields.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            // type is copied back as read, and it equals the type argument for every row this
            // query returns.
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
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
        // Returns the pooled query once the callable is collected, as in the other LiveData
        // methods.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PersonalTable>> getBySystemAndSex(final String system, final String sex) {
    // Works like getByStateAndSex but filters on system instead of state, ordered by
    // default_order_num. Its sex rule also admits rows whose sex is NULL or empty.
    final String _sql = "select * from PersonalTable where system = ? AND (sex = ? or sex is null or sex = '')  order by default_order_num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // system is bound at 1 and sex at 2. A null system yields an empty list, because system = NULL
    // never holds.
    if (system == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, system);
    }
    _argIndex = 2;
    if (sex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sex);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalTable"}, false, new Callable<List<PersonalTable>>() {
      @Override
      @Nullable
      public List<PersonalTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
          final int _cursorIndexOfHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "hobby");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfDefaultOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order_num");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          // Rows with a matching sex and rows with no sex are interleaved by default_order_num.
          final List<PersonalTable> _result = new ArrayList<PersonalTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PersonalTable _item;
            _item = new PersonalTable();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfJob)) {
              _item.job = null;
            } else {
              _item.job = _cursor.getString(_cursorIndexOfJob);
            }
            if (_cursor.isNull(_cursorIndexOfHobby)) {
              _item.hobby = null;
            } else {
              _item.hobby = _cursor.getString(_cursorIndexOfHobby);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.order_num = _cursor.getInt(_cursorIndexOfOrderNum);
            _item.default_order_num = _cursor.getInt(_cursorIndexOfDefaultOrderNum);
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _item.describe = null;
            } else {
              _item.describe = _cursor.getString(_cursorIndexOfDescribe);
            }
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _item.system = null;
            } else {
              _item.system = _cursor.getString(_cursorIndexOfSystem);
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null;
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.icon = null;
            } else {
              _item.icon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _item.sex = null;
            } else {
              _item.sex = _cursor.getString(_cursorIndexOfSex);
            }
            // Each new object goes into the list in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Freed after every run, so the only long-lived resource of this LiveData is the pooled
          // statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The last pooled query in this class is returned here, when its callable is collected.
        _statement.release();
      }
    });
  }
}
