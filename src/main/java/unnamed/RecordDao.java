/*
 * Declares the HistoryRecords table access that Room generates code for. Writes return a
 * ListenableFuture that completes off the calling thread, with a row id or a count of rows. The
 * List queries block the thread that calls them. The LiveData queries run again and post a fresh
 * value whenever the table changes while they have an observer.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.HistoryRecords;

import java.util.List;

/**
 * History records. The list queries return RecordSummary rows, newest first where an order is
 * given; type selects the kind of record.
 */
@Dao
public interface RecordDao {

    /**
     * With REPLACE, a row whose key already exists is removed and the new one inserted; the future
     * yields the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insertRecord(HistoryRecords historyRecords);

    /**
     * Matches by primary key; the future yields the number of rows removed, 0 when none matched.
     */
    @Delete
    ListenableFuture<Integer> deleteRecord(HistoryRecords historyRecords);

    @Update
    ListenableFuture<Integer> updateRecord(HistoryRecords historyRecords);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :queryQuantity")
    List<RecordSummary> queryRecordsByType(int type, long queryQuantity);

    /**
     * SQLite reads limit a, b as offset a then count b: start 20 and quantity 10 give the 21st to
     * 30th newest records of that type.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    List<RecordSummary> queryRecordsByTypePaged(int type, long start, long queryQuantity);

    /**
     * Runs on the calling thread.
     */
    @Delete
    Void deleteRecordSync(HistoryRecords recordResult);

    @Query("delete from HistoryRecords where recordID = :recordId")
    ListenableFuture<Integer> deleteRecordById(long recordId);

    /**
     * There is no order by clause, so the row order is whatever SQLite returns.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<RecordSummary>> getAllRecords();

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordSummary>> getRecordsPaged(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordSummary>> getRecordsByType(int type, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords where type = :type order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordSummary>> getRecordsByTypePaged(int type, long start, long queryQuantity);

    /**
     * The value is null while no record has this id.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<RecordSummary> getRecordById(long recordID);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordSummary>> getLatestRecords(long queryQuantity);

    /**
     * Gives the same rows as getRecordsPaged for the same arguments, written with an offset
     * clause.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<RecordSummary>> getRecordsWithOffset(long start, long queryQuantity);
}
