package unnamed;

/**
 * When an operator that merges several sources lets an error through.
 */
public enum DelayMode {
    /** An error ends the output at once. */
    IMMEDIATE,
    /** Errors are kept until every source ended. */
    END
}
