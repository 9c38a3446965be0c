/*
 * Empty package-private marker interface tagged with the library usage scope.
 */
package unnamed;

@UsageScope(UsageScope.Scope.LIBRARY)
interface LibraryMarker {

}
