package unnamed;

public interface TextResolver {

    /**
     * Implementations must never return null, even when key is null.
     */
    @NonNull
    CharSequence resolve(@Nullable3 String key, @NonNull String defaultValue);
}
