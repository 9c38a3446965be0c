/*
 * Holds two strings as an immutable, serializable pair. Equality compares both strings in order,
 * the hash is the sum of the two string hashes, and toString renders the pair.
 */
package unnamed;

import java.io.Serializable;

public class StringPair2 implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public final String firstValue;
    public final String secondValue;

    public StringPair2( String aFirstValue, String aSecondValue ) {
        firstValue = aFirstValue;
        secondValue = aSecondValue;
    }

    @Override
    public boolean equals( Object other ) {
        if (other != null && other instanceof StringPair2) {
            final StringPair2 that = (StringPair2) other;
            // Order matters: ("a","b") is not equal to ("b","a"), even though their hashes match
            // because addition is commutative.
            if (this.firstValue.equals( that.firstValue )
                && (this.secondValue.equals( that.secondValue ))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.firstValue.hashCode() + this.secondValue.hashCode();
    }

    @Override
    public String toString() {
        // For example, ("x","y") renders as "{x}:y".
        return "{" + this.firstValue + "}:" + this.secondValue;
    }
}
