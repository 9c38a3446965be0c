/*
 * Wraps tile-loading callbacks so calls made on one thread are queued and replayed on another: the
 * background wrapper runs them on AsyncTask's thread pool, the main-thread wrapper through a
 * Handler on the main looper. Each call becomes a pooled Message2 placed in the wrapper's own
 * MessageQueue, a locked singly linked list, and a runnable later pops messages and invokes the
 * wrapped callback by message code. The background side lets refresh and loadTile jump the queue
 * and drops superseded requests, while the main side replays calls in arrival order.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

class ThreadUtilImpl<T>  implements ThreadCallbacks<T>{

    @Override
    public ThreadCallbacks.BackgroundCallback<T> wrapBackgroundCallback(final ThreadCallbacks.BackgroundCallback<T> callback) {
        return new ThreadCallbacks.BackgroundCallback<T> () {

            // These codes are only unique within this wrapper; the main-thread wrapper reuses 1 to
            // 3 for different calls.
            static final int MSG_RECYCLE_TILE = 4;

            static final int MSG_UPDATE_RANGE = 3;

            static final int MSG_LOAD_TILE = 2;

            static final int MSG_REFRESH = 1;

            final MessageQueue mQueue = new MessageQueue();

            private final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

            // True while a drain is submitted or running, so at most one thread runs the drain
            // loop at a time.
            AtomicBoolean running = new AtomicBoolean(false);

            private Runnable drainRunnable = new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        Message2 msg = mQueue.next();
                        if (msg == null) {
                            break;
                        }
                        switch (msg.what) {
                            case MSG_REFRESH:
                                // Refreshes are added at the front, so the one popped here is the
                                // newest and any older refreshes still queued are dropped.
                                mQueue.removeMessages(MSG_REFRESH);
                                callback.refresh(msg.arg1);
                                break;
                            case MSG_UPDATE_RANGE:
                                callback.updateRange(msg.arg1, msg.arg2);
                                break;
                            case MSG_LOAD_TILE:
                                // Loads are also added at the front, so this is the newest load;
                                // older queued loads and all pending range updates are discarded
                                // before it runs.
                                mQueue.removeMessages(MSG_LOAD_TILE);
                                mQueue.removeMessages(MSG_UPDATE_RANGE);
                                callback.loadTile(
                                        msg.arg1, msg.arg2, msg.arg3, msg.arg4, msg.arg5);
                                break;
                            case MSG_RECYCLE_TILE:
                                @SuppressWarnings("unchecked")
                                TileStore.Tile<T> tile =
                                        (TileStore.Tile<T>) msg.data;
                                callback.recycleTile(tile);
                                break;
                            default:
                                Log.e("ThreadUtil", "Unsupported message, what=" + msg.what);
                        }
                    }
                    // The flag is cleared before the emptiness check because a message added after
                    // next() returned null saw running still true and did not schedule; this
                    // recheck starts a new drain for it.
                    running.set(false);
                    if (!mQueue.isEmpty()) {
                        scheduleDrain();
                    }
                }
            };

            private void scheduleDrain() {
                // Only the caller that flips the flag from false to true submits the drain; every
                // other caller relies on that drain to reach its message.
                if (!running.compareAndSet(false, true)) {
                    return;
                }
                executor.execute(drainRunnable);
            }

            private void enqueueLast(int what, int arg1, int arg2, int arg3, int arg4, int arg5,
                                     Object data) {
                mQueue.addLast(Message2.obtain(what, arg1, arg2, arg3, arg4, arg5, data));
                scheduleDrain();
            }

            private void enqueueFirst(int what, int arg1, int arg2, int arg3, int arg4, int arg5,
                                      Object data) {
                // Front insertion makes refresh and loadTile run before queued range updates and
                // recycles; several front insertions run newest first.
                mQueue.addFirst(Message2.obtain(what, arg1, arg2, arg3, arg4, arg5, data));
                scheduleDrain();
            }

            @Override
            public void recycleTile(TileStore.Tile<T> tile) {
                enqueueLast(MSG_RECYCLE_TILE, 0, 0, 0, 0, 0, tile);
            }

            @Override
            public void loadTile(int resultCode, int direction,
                            int processedCount,
                            int tileSize, int minPosition) {
                enqueueFirst(
                        MSG_LOAD_TILE, resultCode, direction,
                        processedCount, tileSize, minPosition, null);
            }

            @Override
            public void refresh(int resultCode) {
                enqueueFirst(MSG_REFRESH, resultCode, 0, 0, 0, 0, null);
            }

            @Override
            public void updateRange(int firstVisibleItemPosition,
                            int lastVisibleItemPosition) {
                enqueueLast(
                        MSG_UPDATE_RANGE, firstVisibleItemPosition, lastVisibleItemPosition,
                        0, 0, 0, null);
            }
        };
    }


    @Override
    public ThreadCallbacks.MainThreadCallback<T> wrapMainThreadCallback(
            final ThreadCallbacks.MainThreadCallback<T> callback) {
        return new ThreadCallbacks.MainThreadCallback<T>() {
            static final int MSG_UPDATE_RANGE = 1;
            static final int MSG_ADD_TILE = 2;
            static final int MSG_REMOVE_TILE = 3;

            final MessageQueue mQueue = new MessageQueue();

            // Bound to the main looper, so it can be built on any thread and still posts to the
            // main thread.
            private final Handler  mainThreadHandler =new Handler(Looper.getMainLooper());

            // Each run empties the whole queue, so runs posted by later enqueues often find it
            // empty and return at once.
            private Runnable mainThreadRunnable = new Runnable() {
                @Override
                public void run() {
                    Message2 msg = mQueue.next();
                    while (msg != null) {
                        switch (msg.what) {
                            case MSG_UPDATE_RANGE:
                                callback.updateItemCount(msg.arg1, msg.arg2);
                                break;
                            case MSG_ADD_TILE:
                                @SuppressWarnings("unchecked")
                                TileStore.Tile<T> tile =
                                        (TileStore.Tile<T>) msg.data;
                                callback.addTile(msg.arg1, tile);
                                break;
                            case MSG_REMOVE_TILE:
                                callback.removeTile(msg.arg1, msg.arg2);
                                break;
                            default:
                                Log.e("ThreadUtil", "Unsupported message, what=" + msg.what);
                        }
                        msg = mQueue.next();
                    }
                }
            };

            private void enqueue(Message2 msg) {
                mQueue.addLast(msg);
                // One post per message keeps a run pending for every addition, even though a
                // single run may consume several messages.
                mainThreadHandler.post(mainThreadRunnable);
            }

            @Override
            public void updateItemCount(final int generation, final int itemCount) {
                enqueue(Message2.obtain(MSG_UPDATE_RANGE, generation, itemCount));
            }

            @Override
            public void removeTile(final int tileCount, final int generation) {
                enqueue(Message2.obtain(MSG_REMOVE_TILE, tileCount, generation));
            }

            @Override
            public void addTile(final int tileCount, final TileStore.Tile<T> tile) {
                // Tile count travels in arg1 and the tile itself in data.
                enqueue(Message2.obtain(MSG_ADD_TILE, tileCount, tile));
            }
        };
    }

    /**
     * Pooled message with a code, five int arguments and an object; the static pool is a linked
     * list through next, guarded by POOL_SYNC and shared by every queue of both wrappers.
     */
    static class Message2 {
        private static final Object POOL_SYNC = new Object();
        private static Message2 sPool;

        Message2 next;

        public int what;

        public int arg1;

        public int arg2;

        public int arg3;

        public int arg4;

        public int arg5;

        public Object data;

        static Message2 obtain(int what, int arg1, int arg2) {
            return obtain(what, arg1, arg2, 0,0,0,null);
        }

        static Message2 obtain(int what, int arg1, Object data) {
            return obtain(what, arg1, 0, 0, 0, 0, data);
        }

        /**
         * Takes the pool head if present, unlinks it, and overwrites every field, so a reused
         * message carries nothing from its previous use.
         */
        static Message2 obtain(int what, int arg1, int arg2, int arg3, int arg4, int arg5, Object data) {
            synchronized (POOL_SYNC) {
                Message2 result;
                if (sPool == null) {
                    result = new Message2();
                } else {
                    result = sPool;
                    sPool = sPool.next;
                    result.next = null;
                }
                result.what = what;
                result.arg1 = arg1;
                result.arg2 = arg2;
                result.arg3 = arg3;
                result.arg4 = arg4;
                result.arg5 = arg5;
                result.data = data;
                return result;
            }
        }

        /**
         * Fields are cleared before the push so pooled messages hold no data references; next
         * links to the old pool head, or stays null when the pool was empty.
         */
        void recycle() {
            next = null;
            arg1 = arg2 = arg3 = arg4 = arg5 = what = 0;
            data = null;
            synchronized (POOL_SYNC) {
                if (sPool != null) {
                    next = sPool;
                }
                sPool = this;
            }
        }
    }

    /**
     * Singly linked list threaded through Message2.next; every operation holds lock, so producers
     * and the draining thread can use it concurrently.
     */
    static class MessageQueue {
        private Message2 head;

        private final Object  lock= new Object();

        MessageQueue() {
        }

        Message2 next() {
            synchronized (lock) {
                if (head == null) {
                    return null;
                }
                Message2 next = head;
                head = head.next;
                return next;
            }
        }

        private boolean isEmpty() {
            synchronized (lock) {
                return head == null;
            }
        }

        /**
         * Walks to the tail on each call, so appending costs time proportional to the queue
         * length.
         */
        void addLast(Message2 msg){
            synchronized (lock) {
                if (head == null) {
                    head = msg;
                    return;
                }
                Message2 last = head;
                while (last.next != null) {
                    last = last.next;
                }
                last.next = msg;
            }
        }

        /**
         * Removes and recycles every message with the given code. Matching messages at the head
         * are stripped first so the walk below starts from a non-matching prev; for example codes
         * [2,2,3,2,1] with what=2 leave [3,1].
         */
        void removeMessages(int what) {
            Message2 newRoot;
            synchronized (lock) {
                while (head != null && head.what == what) {
                    newRoot = head;
                    head = head.next;
                    newRoot.recycle();
                }
                if (head == null) {
                    return;
                }
                Message2 prev = head;
                //noinspection ConstantConditions
                Message2 msg = prev.next;
                while (msg != null) {
                    Message2 next = msg.next;
                    if (msg.what == what) {
                        prev.next = next;
                        msg.recycle();
                    } else {
                        prev = msg;
                    }
                    msg = next;
                }
            }
        }

        /**
         * Head insertion means a run of addFirst calls comes out in reverse order of insertion.
         */
        void addFirst(Message2 msg) {
            synchronized (lock) {
                msg.next = head;
                head = msg;
            }
        }

    }
}
