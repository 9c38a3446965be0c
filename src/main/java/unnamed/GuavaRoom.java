package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.room.RoomDatabase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a DAO callable on the database's executors and hands back its result as a ListenableFuture,
 * as the DAO implementations expect (room-guava's helper of the same name is not on the class
 * path).
 */
public final class GuavaRoom {

    private GuavaRoom() {
    }

    /**
     * Writes (inTransaction true) go to the transaction executor, which runs them one at a time;
     * reads go to the query executor. A callable that throws fails the future with that exception.
     */
    public static <T> ListenableFuture<T> createListenableFuture(final RoomDatabase roomDatabase,
            final boolean inTransaction, final Callable<T> callable) {
        final Executor executor = inTransaction ? roomDatabase.getTransactionExecutor() : roomDatabase.getQueryExecutor();
        final ResolvableFuture<T> future = ResolvableFuture.create();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A future cancelled before its turn never runs the callable.
                if (future.isCancelled()) {
                    return;
                }
                try {
                    future.set(callable.call());
                } catch (Throwable t) {
                    future.setException(t);
                }
            }
        });
        return future;
    }
}
