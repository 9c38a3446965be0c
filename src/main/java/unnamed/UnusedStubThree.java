package unnamed;

/**
 * Final class with an empty body: no fields, constructors or methods.
 */
public final class UnusedStubThree {
}
