package unnamed;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Single-row writes shared by the entity DAOs. Each runs off the calling thread in its own
 * transaction.
 */
public interface BaseDao<T> {

    /**
     * Replaces a row with the same key; the future yields the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(T item);

    /**
     * Matches by primary key; the future yields the number of rows removed.
     */
    @Delete
    ListenableFuture<Integer> delete(T item);

    /**
     * Matches by primary key; the future yields the number of rows changed.
     */
    @Update
    ListenableFuture<Integer> update(T item);
}
