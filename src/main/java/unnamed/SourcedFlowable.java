/*
 * Base for Flowable2 operators that wrap one upstream Flowable2, reject null at construction, and
 * expose the upstream through source().
 */
package unnamed;

import org.reactivestreams.Publisher;

abstract class SourcedFlowable<T, R> extends Flowable2<R> implements SourcePublisherHolder<T> {
   protected final Flowable2<T> source;

   SourcedFlowable(Flowable2<T> source) {
      this.source = (Flowable2)Preconditions2.requireNonNull(source, "source is null");
   }

   @Override
   public final Publisher<T> source() {
      return this.source;
   }
}
