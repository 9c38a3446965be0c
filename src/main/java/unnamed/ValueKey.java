package unnamed;

/**
 * The keys of an {@link EnumValueMap}; each key's ordinal is its slot. No file names a key yet.
 */
public enum ValueKey {
}
