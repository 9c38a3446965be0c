/*
 * Contract that loads a library named by a string and may throw UnsatisfiedLinkError or
 * SecurityException.
 */
package unnamed;

public interface LibraryLoader {
    void load(String str) throws UnsatisfiedLinkError, SecurityException;
}
