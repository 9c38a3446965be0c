/*
 * Room DAO for the PersonalTable entity, offering replace-style bulk insert, deletes by id, and
 * ordered or filtered reads. Read queries return LiveData, so observers are sent a new list
 * whenever the table changes. Writes return ListenableFuture with affected row counts or ids.
 * applyAllInTransaction combines the deletes and the insert so a batch of rows is swapped in as
 * one transaction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.PersonalTable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public interface PersonalTableDao extends BaseDao<PersonalTable> {

    /**
     * Deletes only when both the id and the system value match; the future yields the number of
     * rows removed.
     */
    @Query("delete from PersonalTable where id = :recordID AND system = :system")
    public abstract ListenableFuture<Integer> deleteByIdAndSystem(long recordID, String system);

    /**
     * Each incoming row's id is deleted first, then the whole list is inserted, all inside one
     * Room transaction.
     */
    @Transaction
    default void applyAllInTransaction(List<PersonalTable> beans) {
        for (PersonalTable bean : beans) {
            deleteById(bean.getId());
        }
        insertAll(beans);
    }

    @Query("select * from PersonalTable order by order_num")
    public abstract LiveData<List<PersonalTable>> getAllOrdered();

    /**
     * Conflict strategy 1 is Room's REPLACE, so a row whose key already exists is overwritten; the
     * future yields the new row ids.
     */
    @Insert(onConflict = 1)
    public abstract ListenableFuture<List<Long>> insertAll(List<PersonalTable> records);

    @Query("delete from PersonalTable where id = :recordID")
    public abstract ListenableFuture<Integer> deleteById(long recordID);

    @Query("select * from PersonalTable where state = :state order by default_order_num")
    public abstract LiveData<List<PersonalTable>> getDefaultOrderedByState(String state);


    @Query("select * from PersonalTable where state = :state order by order_num")
    public abstract LiveData<List<PersonalTable>> getOrderedByState(String state);

    /**
     * SQLite reads LIMIT a, b as offset a and count b: start 20 with count 10 returns the 21st to
     * 30th rows in order_num order.
     */
    @Query("select * from PersonalTable where state = :state order by order_num limit :start, :count")
    public abstract LiveData<List<PersonalTable>> getPageByState(String state, int start, int count);

    /**
     * Rows whose sex is null or empty count as matching any requested sex; at most num rows come
     * back.
     */
    @Query("select * from PersonalTable where state = :state AND (sex = :sex or sex is null or sex = '')  order by default_order_num limit :num")
    public abstract LiveData<List<PersonalTable>> getLimitedByStateAndSex(String state, String sex, int num);

    @Query("select * from PersonalTable where state = :state AND (sex = :sex or sex is null or sex = '') order by default_order_num")
    public abstract LiveData<List<PersonalTable>> getByStateAndSex(String state, String sex);

    @Query("select * from PersonalTable where system = :system AND (sex = :sex or sex is null or sex = '')  order by default_order_num")
    public abstract LiveData<List<PersonalTable>> getBySystemAndSex(String system, String sex);

    /**
     * Unlike the other sex-filtered reads, this one sorts by order_num rather than
     * default_order_num.
     */
    @Query("select * from PersonalTable where system = :system and type = :type and (sex = :sex or sex is null or sex = '') order by order_num")
    public abstract LiveData<List<PersonalTable>> getBySystemTypeAndSex(String system, int type, String sex);
}
