/*
 * Package-private mutable field holder with state constants 0 to 3 and no methods, so callers read
 * and write its fields directly.
 */
package unnamed;

class StateHolder {
    static final int STATE_DONE = 3;
    static final int STATE_IDLE = 0;
    static final int STATE_PAUSED = 2;
    static final int STATE_RUNNING = 1;
    int capacity;
    int count;
    boolean enabled;
    int flags;
    int index;
    int length;
    int limit;
    int offset;
    int size;
    @Ou3007u3007u3007O
    int[] values;
    boolean visible;
}
