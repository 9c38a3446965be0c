/*
 * Extends ResultVisitor with no members; the nested Base class gets its behaviour from
 * NoOpVisitor.
 */
package unnamed;

public interface ExtendedHolder extends ResultVisitor {
    public class Base extends NoOpVisitor implements ExtendedHolder {
    }
}
