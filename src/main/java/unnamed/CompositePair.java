/*
 * Binary key over two BaseKey operands, where pairs of the same concrete class nested through left
 * flatten into one ordered operand array. Equality compares operands by reference, and the hash is
 * the sum of the two operand hashes, computed once for the constructor and again in
 * computeHashCode.
 */
package unnamed;

import java.util.Iterator;

public abstract class CompositePair extends BaseKey {

    private static final long serialVersionUID = 1L;
    public final BaseKey left;
    public final BaseKey right;

    public CompositePair(BaseKey left, BaseKey right) {
        // Both operands must be non-null here, and the sum matches computeHashCode.
        super(left.hashCode() + right.hashCode());
        this.left = left;
        this.right = right;
    }

    public BaseKey[] flatten() {
        int len = 1;
        // Walks only the left chain and stops at the first key whose class is not exactly this
        // class, so a subclass or a nested pair on the right stays one operand.
        for (BaseKey current = this; current.getClass() == this.getClass(); current = ((CompositePair) current).left) {
            len++;
        }

        // Example: for ((a,b),c) len is 3, so c fills slot 2, b slot 1 and the leftover a slot 0,
        // giving [a,b,c].
        BaseKey[] flatten = new BaseKey[len];
        int index = len;
        BaseKey current = this;
        while (current.getClass() == this.getClass()) {
            flatten[--index] = ((CompositePair) current).right;
            current = ((CompositePair) current).left;
        }
        flatten[0] = current;
        return flatten;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        } else {
            CompositePair that = (CompositePair) object;
            // Reference comparison, so pairs over equal but distinct operand objects are unequal.
            return that.left == this.left && that.right == this.right;
        }
    }

    public Iterator operandIterator() {
        final BaseKey[] k = flatten();
        return new Iterator() {
            private int index = 0;

            @Override
            public boolean hasNext() {
                return index != k.length;
            }

            @Override
            public Object next() {
                return k[index++];
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    protected final int computeHashCode() {
        return left.hashCode() + right.hashCode();
    }

}
