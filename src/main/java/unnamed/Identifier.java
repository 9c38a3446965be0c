package unnamed;

/**
 * A pair of strings, usually a namespace URI and a local name; equal pairs are equal. Written from
 * its callers.
 */
public final class Identifier {
    public final String first;
    public final String second;

    public Identifier(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Identifier)) {
            return false;
        }
        Identifier other = (Identifier) o;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        return first.hashCode() ^ second.hashCode();
    }

    @Override
    public String toString() {
        return "{" + first + "}" + second;
    }
}
