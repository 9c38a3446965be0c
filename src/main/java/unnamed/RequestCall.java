package unnamed;

/**
 * Implementations may return null, so callers must check the result.
 */
public interface RequestCall {
    
    /**
     * @param requestConfig 请求配置
     * @param keyValueStore 键值存储对象
     * @return 返回结果，可能为null
     */
    @Nullable3
    Object execute(@u3007u3007oO880oo RequestConfig requestConfig, @u3007u3007oO880oo KeyValueStore keyValueStore);
}
