/*
 * Links one Cache.Key to a NullProvider that stores and resolves its value, and keeps the last
 * value written or read. setValue writes through the storage and then notifies the listeners
 * queued by addCallback once each. setStorage must run before setValue or fetchValue, because both
 * dereference the storage.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

public class CachedProperty {
    protected final Cache.Key key;
    protected Object lastValue;
    protected NullProvider storage;
    /**
     * Stays null until the first addCallback, and setValue sets it back to null.
     */
    protected LinkedList<ValueListener> pendingCallbacks;

    public CachedProperty(Cache.Key key) {
        this.key = key;
    }

    public NullProvider getStorage() {
        return this.storage;
    }

    public void addCallback(ValueListener valueListener) {
        if (this.pendingCallbacks == null) {
            this.pendingCallbacks = new LinkedList<>();
        }
        this.pendingCallbacks.add(valueListener);
    }

    public boolean hasCallbacks() {
        LinkedList<ValueListener> callbacks = this.pendingCallbacks;
        return callbacks != null && !callbacks.isEmpty();
    }

    public Iterator<ValueListener> callbackIterator() {
        return this.pendingCallbacks == null ? Collections.<ValueListener>emptyList().iterator() : this.pendingCallbacks.iterator();
    }

    public Cache.Key getKey() {
        return key;
    }

    public void setStorage(NullProvider storage) {
        this.storage = storage;
    }

    @Override
    public String toString() {
        return String.valueOf(key);
    }

    public void setValue(Object object) throws IOException {
        // Storage is written before any listener runs. If bindItem throws, lastValue is unchanged
        // and the queued listeners stay queued.
        this.storage.bindItem(this.key, object);
        this.lastValue = object;
        Object key = this.key.id;
        LinkedList<ValueListener> callbacks = this.pendingCallbacks;
        if (callbacks != null) {
            // Listeners are notified once and then dropped.
            Iterator iterator = callbacks.iterator();
            // The field is cleared before the loop. A listener that calls addCallback during
            // onChanged therefore starts a new list for the next setValue instead of changing the
            // one being iterated.
            this.pendingCallbacks = null;

            while (iterator.hasNext()) {
                ValueListener valueListener = (ValueListener) iterator.next();
                // Listeners get the key's id, not the key itself. If one throws, the rest of this
                // batch is lost, because the list is already detached.
                valueListener.onChanged(key, object);
            }
        }
    }

    public Object fetchValue() {
        this.lastValue = this.storage.resolveId(this.key);
        return this.lastValue;
    }

    public boolean canHandle(DeserializationContext context) {
        return false;
    }


    public abstract static class ValueListener {
        private final Class<?> type;
        private final ValueSource source;

        /**
         * Compares the given value with the source's id, so value must be non-null.
         */
        public boolean matches(Object value) {
            return value.equals(source.getId());
        }

        public Class<?> getType() {
            return type;
        }

        public ValueListener(ValueSource source, Class<?> type) {
            this.source = source;
            this.type = type;
        }

        public abstract void onChanged(Object from, Object to) throws IOException;

        public ValueAccessor getAccessor() {
            return source.getAccessor();
        }

        /**
         * Only the raw class of the JavaType is kept, so any generic parameters are dropped.
         */
        public ValueListener(ValueSource source, JavaType type) {
            this.source = source;
            this.type = type.getRawClass();
        }
    }
}
