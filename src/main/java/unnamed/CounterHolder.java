package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Holds a counter. */
class CounterHolder extends Holder {
    /** Counter. */
    final AtomicInteger counter = new AtomicInteger();
}
