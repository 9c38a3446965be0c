/*
 * Room data access for the FavoriteRecords table, on top of the BaseDao members. The two deletes
 * run asynchronously, and their futures give the number of rows removed. The reads return LiveData
 * lists of RecordSummary rows that Room queries again whenever the table changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.FavoriteRecords;

import java.util.List;

/**
 * Favorite records, newest first where an order is given.
 */
@Dao
public interface FavoriteRecordsDao extends BaseDao<FavoriteRecords> {

    @Query("delete from FavoriteRecords where recordID = :id")
    ListenableFuture<Integer> deleteById(long id);

    @Query("delete from FavoriteRecords")
    ListenableFuture<Integer> deleteAll();

    /**
     * Skips start rows of the newest-first order, then takes queryQuantity; start 20 and
     * queryQuantity 10 give the 21st to 30th newest.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<RecordSummary>> getPage(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords")
    LiveData<List<RecordSummary>> getAll();

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<RecordSummary>> getLatest(long queryQuantity);

    /**
     * SQLite reads "limit a, b" as offset a and count b, so this returns the same rows as getPage.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<RecordSummary>> getRange(long start, long queryQuantity);
}
