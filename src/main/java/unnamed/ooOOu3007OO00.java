package unnamed;

/**
 * An obfuscated name some operators use for {@link DelayMode}: when an operator lets an error
 * through.
 */
public enum ooOOu3007OO00 {
    /** An error ends the output at once. */
    IMMEDIATE,
    /** Errors are kept until every source ended. */
    END
}
