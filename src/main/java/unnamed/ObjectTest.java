/*
 * Single-method predicate on any object, where the annotation marks the argument as possibly null.
 */
package unnamed;

public interface ObjectTest {
    boolean test(@MaybeNull Object object);
}
