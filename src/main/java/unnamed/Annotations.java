package unnamed;

/**
 * The annotations found on a class or member.
 */
public interface Annotations {
    /**
     * Finds the mix-in class whose annotations are added to those of a target class.
     */
    interface MixInResolver {
        /**
         * Returns the mix-in class for {@code cls}, or null if it has none.
         */
        Class<?> findMixInClassFor(Class<?> cls);

        /**
         * Returns a resolver with the same definitions that later changes to this one leave
         * alone.
         */
        MixInResolver copy();
    }
}
