/*
 * Holds either a value or a Throwable. Each of the two constructors sets one field and leaves the
 * other null.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.Arrays;

/** A value is either an item of type V or an exception. */
public final class ValueOrError<V> {
    @Nullable private final V value;
    @Nullable private final Throwable error;

    public ValueOrError(V value) {
        this.value = value;
        this.error = null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    /**
     * Equal when this value is non-null and equals the other's value, or when both errors are
     * non-null and their toString output matches. Two distinct instances with null values and null
     * errors compare unequal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueOrError)) return false;
        ValueOrError<V> other = (ValueOrError<V>) o;
        if (getValue() != null && getValue().equals(other.getValue())) {
            return true;
        }
        if (getError() != null && other.getError() != null) {
            return getError().toString().equals(other.getError().toString());
        }
        return false;
    }

    @Override public int hashCode() {
        // Hashes the error's toString rather than the error object, in line with the string
        // comparison that equals uses for errors.
        return Arrays.hashCode(
                new Object[] { getValue(), getError() == null ? null : getError().toString() });
    }

    /**
     * Passing a null error here produces an instance in which both fields are null.
     */
    public ValueOrError(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
