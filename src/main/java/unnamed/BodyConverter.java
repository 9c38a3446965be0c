/*
 * Converts request objects to bodies and response bodies to a requested reflective type.
 * Implementers must supply the response conversion.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * 数据转换控制器
 */
public interface BodyConverter {
    /**
     * 转换属性至 RequestBody，默认为无 body 空对象
     */
    default <T> AnnotationSet emptyBody(T object) throws IOException {
        // Ignores the object and builds the set from null and a zero-length byte array.
        return AnnotationSet.create(null, new byte[0]);
    }

    /**
     * 转换 ResponseBody
     */
    @NotNull
    <T> T convert(@NotNull NetResponseBody responseBody, @NotNull Type type, boolean log) throws IOException;
}
