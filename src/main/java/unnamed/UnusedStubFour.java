package unnamed;

/**
 * Final class with no fields, constructors or methods declared at all.
 */
public final class UnusedStubFour {
}
