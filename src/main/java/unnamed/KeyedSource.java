/*
 * A Flowable that carries a key, set once at construction.
 */
package unnamed;

public abstract class KeyedSource<K, T> extends Flowable<T> {

	final K key;
	
	protected KeyedSource(@CheckReturn K key) {
		this.key = key;
	}

	public @CheckReturn K getKey() {
		return key;
	}
}
