/*
 * Room data-access interface for PersonalTypeTable rows. Most writes return a ListenableFuture,
 * and loadAll returns LiveData that Room refreshes when the table changes. replaceAll runs the
 * blocking deleteAll and insertAllNow together in one transaction.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;
import com.velvabex.logoai.network.bean.PersonalTypeTable;

import java.util.List;

/**
 * The personal type rows (PersonalTypeTable).
 */
@Dao
public interface PersonalTypeQueries {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insertPersonalType(PersonalTypeTable item);

    @Query("select * from PersonalTypeTable")
    LiveData<List<PersonalTypeTable>> loadAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<List<Long>> insertAll(List<PersonalTypeTable> item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAllNow(List<PersonalTypeTable> item);

    /**
     * This has the same REPLACE conflict rule as insertPersonalType, so the two behave alike: a
     * row whose key already exists is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> replacePersonalType(PersonalTypeTable item);

    @Query("delete from PersonalTypeTable where id = :id")
    ListenableFuture<Integer> deleteById(long id);

    @Delete
    ListenableFuture<Integer> deletePersonalType(PersonalTypeTable item);

    /**
     * Clears the table and stores the given rows in its place.
     */
    @Transaction
    default void replaceAll(List<PersonalTypeTable> item) {
        // Both steps are the synchronous variants, so they run inside this method's transaction,
        // and the cleared table is only committed together with the new rows.
        deleteAll();
        insertAllNow(item);
    }

    @Query("delete from PersonalTypeTable")
    void deleteAll();

    @Update
    ListenableFuture<Integer> updatePersonalType(PersonalTypeTable item);
}
