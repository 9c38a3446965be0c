package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Implementations may return null, so callers must check the result.
 */
public interface RequestCall {
    
    /**
     * @param requestConfig 请求配置
     * @param keyValueStore 键值存储对象
     * @return 返回结果，可能为null
     */
    @Nullable
    Object execute(@NonNull RequestConfig requestConfig, @NonNull KeyValueStore keyValueStore);
}
