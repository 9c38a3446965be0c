/*
 * Declares a closeable SQLite database abstraction: statement compilation, raw and structured
 * queries returning Android Cursors, transactions, connection settings, and row inserts, updates
 * and deletes. Implementations supply every member except the argument-binding execution path,
 * whose default bodies mark it unsupported. Several members carry ApiLevel 16 markers.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable
import java.util.Locale

interface SqliteDatabase : Closeable {
    var pageSize: Long
    var version: Int

    fun compileStatement(sql: String): TimedTask

    @Throws(SQLException::class)
    fun execSql(sql: String, bindArgs: Array<Any?>)

    /**
     * Callers can check this before calling execSqlWithArgs, whose default body throws. An
     * implementation that overrides one of the two defaults needs to override the other to keep
     * them consistent.
     */
    fun isExecSqlWithArgsSupported(): Boolean = false

    fun execSqlWithArgs(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @Throws(SQLException::class)
    fun execSqlNoArgs(sql: String)

    fun query(query: DatabaseQuery): Cursor

    fun rawQuery(sql: String, selectionArgs: Array<Any?>): Cursor

    fun rawQueryNoArgs(sql: String): Cursor

    fun setLocale(locale: Locale)

    fun setMaxSqlCacheSize(cacheSize: Int)

    @ApiLevel(api = 16)
    fun setForeignKeyConstraintsEnabled(enable: Boolean)

    @ApiLevel(api = 16)
    fun enableWriteAheadLogging()

    fun beginTransaction()

    fun beginTransactionNonExclusive(listener: SQLiteTransactionListener)

    fun beginTransactionWithListener(listener: SQLiteTransactionListener)

    fun beginTransactionReadOnly()

    fun setTransactionSuccessful()

    fun endTransaction()

    /**
     * The list type is nullable, so callers must handle a null result as well as an empty list.
     */
    val attachedDbs: List<Pair<String, String>>?

    val path: String?

    fun setMaximumSize(numBytes: Long): Long

    val pageCount: Long

    fun setSyncMode(mode: Int): Boolean

    fun supportsWriteAheadLogging(): Boolean

    @ApiLevel(api = 16)
    fun isWriteAheadLoggingEnabled(): Boolean

    val isReadOnly: Boolean

    val isOpen: Boolean

    fun isDbIntegrityOk(): Boolean

    fun isDbLockedByCurrentThread(): Boolean

    fun isDbLockedByOtherThreads(): Boolean

    fun inTransaction(): Boolean

    @Throws(SQLException::class)
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    fun isValidRowId(rowId: Long): Boolean

    /**
     * The where clause and its arguments are nullable here and in delete, unlike the non-null
     * argument arrays of execSql and rawQuery.
     */
    fun update(
        table: String, conflictAlgorithm: Int, values: ContentValues,
        where: String?, whereArgs: Array<Any?>?
    ): Int

    fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int

    @ApiLevel(api = 16)
    fun queryWithSignal(
        query: DatabaseQuery,
        cancellationSignal: CancellationSignal?
    ): Cursor
}
