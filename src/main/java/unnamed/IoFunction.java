/*
 * Function from T to R whose apply may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoFunction<T, R> {
    R apply(T t) throws IOException;
}
