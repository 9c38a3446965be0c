package unnamed;

/**
 * The annotated field is bound to a view or a value.
 */
public @interface BindField {
}
