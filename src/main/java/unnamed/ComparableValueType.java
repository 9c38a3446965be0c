/*
 * Adds no members of its own; it joins ValueKinds and Disposable2 under a single generic type.
 */
package unnamed;

public interface ComparableValueType<T> extends ValueKinds<T>, Disposable2 {
    
}
