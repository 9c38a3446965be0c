/*
 * Holds four settings fixed at construction and exposes them through getters.
 */
package unnamed;

public class Options {
	
	protected final boolean verbose;
	protected final String label;
	protected final boolean cacheable;
	protected final boolean strict;
	
	/**
	 * A null argument falls back to false, or to an empty string for the label, so no getter
	 * returns null.
	 */
	public Options(Boolean verbose, String label, Boolean cacheable, Boolean strict) {
		this.verbose = verbose == null ? false : verbose;
		this.label = label == null ? "" : label;
		this.cacheable = cacheable == null ? false : cacheable;
		this.strict = strict == null ? false : strict;
	}
	
	public boolean isCacheable() {
		return cacheable;
	}
	public String getLabel() {
		return label;
	}
	public boolean isStrict() {
		return strict;
	}
	public boolean isVerbose() {
		return verbose;
	}
	 
	
}
