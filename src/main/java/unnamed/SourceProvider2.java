/*
 * Exposes one accessor that returns a Source of values of type T.
 */
package unnamed;

public abstract interface SourceProvider2<T> {

	@ApiMarker
	public abstract Source<T> getSource();

}
