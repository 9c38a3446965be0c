/*
 * Declares one method that supplies a Reactive Streams Publisher of T values.
 */
package unnamed;

import org.reactivestreams.Publisher;

public interface SourceProvider3<T> {
	@Beta
	Publisher<T> source();
}
