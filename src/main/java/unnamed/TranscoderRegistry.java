/*
 * Keeps an ordered list of transcoders, each tied to a source class and a result class, and reads
 * or changes it only under the object's lock. When the requested result type is already a
 * supertype of the data type, both lookups short-circuit: one to the identity transcoder, the
 * other to a one-element list. Otherwise entries are scanned in registration order, so the first
 * matching registration wins in findTranscoder.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TranscoderRegistry {
    private final List<Entry<?, ?>> entries = new ArrayList();

    public TranscoderRegistry() {
    }

    @NonNull
    public synchronized <Z, R> Transcoder<Z, R> findTranscoder(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        if (resourceClass.isAssignableFrom(dataClass)) {
            return IdentityTranscoder.get();
        } else {
            Iterator<Entry<?, ?>> iterator = this.entries.iterator();

            Entry<?, ?> entry;
            // Loops until an entry handles the pair; running out of entries throws instead of
            // returning null.
            do {
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to " + resourceClass);
                }

                entry = iterator.next();
            } while(!entry.handles(dataClass, resourceClass));

            return (Transcoder<Z, R>) entry.transcoder;
        }
    }

    public synchronized <Z, R> void register(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass, @NonNull Transcoder<Z, R> transcoder) {
        this.entries.add(new Entry<>(dataClass, resourceClass, transcoder));
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeTypes(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> transcodeTypes = new ArrayList<>();
        if (resourceClass.isAssignableFrom(dataClass)) {
            transcodeTypes.add(resourceClass);
            return transcodeTypes;
        } else {
            Iterator<Entry<?, ?>> iterator = this.entries.iterator();

            while(iterator.hasNext()) {
                Entry<?, ?> entry = iterator.next();
                if (entry.handles(dataClass, resourceClass)) {
                    // Adds resourceClass once per matching entry, so two matching registrations
                    // give a two-element list, and an empty list means no transcoder applies.
                    transcodeTypes.add(resourceClass);
                }
            }

            return transcodeTypes;
        }
    }

    private static final class Entry<Z, R> {
        private final Class<Z> sourceClass;
        private final Class<R> resourceClass;
        final Transcoder<Z, R> transcoder;

        Entry(@NonNull Class<Z> sourceClass, @NonNull Class<R> resourceClass, @NonNull Transcoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> targetClass) {
            // Matches when the data is a subtype of the registered source and the registered
            // result is a subtype of the requested target; for example, an entry from Object to
            // String handles data Integer with target CharSequence.
            return this.sourceClass.isAssignableFrom(dataClass) && targetClass.isAssignableFrom(this.resourceClass);
        }
    }
}
