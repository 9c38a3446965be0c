/*
 * Named matcher over Unicode code points with identity equality and a hash set at construction;
 * subclasses test single code points, pairs, triples or an array position.
 */
package unnamed;

public abstract class ValueMatcher {
    protected final String name;
    protected final int hash;

    protected ValueMatcher(String name, int hash) {
        this.name = name;
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    /**
     * Identity equality with a supplied hash means two matchers with the same name and hash are
     * still unequal; only the same instance matches.
     */
    @Override public boolean equals(Object other) {
        return other == this;
    }

    @Override public final int hashCode() {
        return hash;
    }

    @Override public String toString() {
        return name;
    }

    public abstract boolean matchesArray(int[] codePoints, int countIndex);
    public abstract boolean matchesSingle(int codePoint);
    public abstract boolean matchesTriple(int codePoint1, int codePoint2, int codePoint3);
    public abstract boolean matchesPair(int codePoint1, int codePoint2);
}
