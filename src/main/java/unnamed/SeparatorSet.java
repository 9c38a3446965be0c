/*
 * Immutable, serializable set of three separator characters: key, entry and item. The with*
 * methods copy on change. They return this when the character is unchanged and a new set
 * otherwise, so one instance can be shared and reused.
 */
package unnamed;

import java.io.Serializable;

public class SeparatorSet implements Serializable {
	private static final long serialVersionUID = 1L;

	private final char keySeparator;
	private final char entrySeparator;
	private final char itemSeparator;

	public SeparatorSet() {
		// The default set is ':' for keys and ',' for both entries and items, so with the defaults
		// entries and items cannot be told apart by their separator alone.
		this(':', ',', ',');
	}

	public static SeparatorSet defaults() {
		return new SeparatorSet();
	}

	public SeparatorSet(final char keySeparator, final char entrySeparator, final char itemSeparator) {
		this.keySeparator = keySeparator;
		this.entrySeparator = entrySeparator;
		this.itemSeparator = itemSeparator;
	}

	public char getKeySeparator() {
		return keySeparator;
	}

	public SeparatorSet withItemSeparator(final char itemSeparator) {
		return (this.itemSeparator == itemSeparator) ? this
				: new SeparatorSet(keySeparator, entrySeparator, itemSeparator);
	}

	public char getEntrySeparator() {
		return entrySeparator;
	}

	public SeparatorSet withKeySeparator(final char keySeparator) {
		return (this.keySeparator == keySeparator) ? this
				: new SeparatorSet(keySeparator, entrySeparator, itemSeparator);
	}

	public char getItemSeparator() {
		return itemSeparator;
	}

	public SeparatorSet withEntrySeparator(final char entrySeparator) {
		return (this.entrySeparator == entrySeparator) ? this
				: new SeparatorSet(keySeparator, entrySeparator, itemSeparator);
	}
}
