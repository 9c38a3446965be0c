/*
 * Wraps an AtomicInteger counter in a subclass of CacheLinePad.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

class Counter extends CacheLinePad {
  final AtomicInteger counter = new AtomicInteger();
}
