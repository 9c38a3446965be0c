/*
 * Declares an empty package-private final class that has only a public no-argument constructor.
 */
package unnamed;

final class Placeholder2 {
    public Placeholder2() {}
}
