package unnamed;

/**
 * The annotated API is experimental and may change.
 */
public @interface ExperimentalWarning {
}
