package unnamed;

/**
 * Result of a load that may come from a cache or from a backend call.
 */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailed(String msg);
}
