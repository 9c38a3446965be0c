/*
 * Empty marker interface whose only content is its library-scope annotation.
 */
package unnamed;

@ApiStatus(ApiStatus.Scope.LIBRARY)
interface LibraryMarker2 {
}
