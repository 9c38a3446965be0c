/*
 * Empty marker interface annotated as library-scoped API.
 */
package unnamed;

@ApiStatus(value = {ApiStatus.Scope.LIBRARY})
interface LibraryOnly { }
