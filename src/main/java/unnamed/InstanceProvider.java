/*
 * Contract that pairs a class with an instance to produce a non-null ProvidedObject.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface InstanceProvider {
    @NotNull
    <T> ProvidedObject provide(@NotNull Class<? super T> clazz, T instance);
}
