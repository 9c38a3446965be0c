package unnamed;

/**
 * Final class whose body is empty, declaring no members of any kind.
 */
public final class UnusedStubTwo {
}
