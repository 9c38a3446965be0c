/*
 * Adds to Checkable a boolean-argument validity check that is annotated for library, library-group
 * and subclass use only.
 */
package unnamed;

public interface Validatable extends Checkable {
    @ApiStatus(
            value = {ApiStatus.Scope.LIBRARY, ApiStatus.Scope.LIBRARY_GROUP, ApiStatus.Scope.SUBCLASSES}
    )
    boolean isValid(boolean value);
}
