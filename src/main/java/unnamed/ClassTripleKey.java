/*
 * A mutable map key made of two required classes and an optional third, equal only when all three
 * match.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A key of three classes; {@link #set} lets a key be reused for another lookup.
 */
public final class ClassTripleKey {
    private Class<?> first;
    private Class<?> second;
    private Class<?> third;

    public ClassTripleKey(@NonNull Class<?> first, @NonNull Class<?> second,
            @Nullable Class<?> third) {
        set(first, second, third);
    }

    /**
     * Changing a key that is already stored in a hash map changes its hash, so the map can no
     * longer find it. Only reuse keys that serve as lookup probes.
     */
    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassTripleKey)) {
            return false;
        }
        ClassTripleKey other = (ClassTripleKey) o;
        // The third class may be null: two keys with a null third are equal, and a null third
        // never equals a class.
        return first.equals(other.first) && second.equals(other.second)
                && java.util.Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third adds 0, which keeps hashCode consistent with equals.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClassTripleKey{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
