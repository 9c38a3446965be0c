package unnamed;

/**
 * An expression that matches a token equal to its pattern
 * or the wildcard "*".
 */
public final class ExactOrWildcardMatcher extends Expression {

	private static final long serialVersionUID = 1L;

	public final String pattern;

	public ExactOrWildcardMatcher(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public Object accept(Visitor2 visitor) {
		MimeType match = new MimeType("", pattern);
		return match.accept(visitor);
	}

	@Override
	public String toString() {
		return pattern;
	}

	@Override
	public boolean compareTokens(String t1, String t2) {
		// Only t2 is tested and t1 is ignored; a null pattern throws NullPointerException on every
		// call.
		return pattern.equals(t2) || "*".equals(t2);
	}
}
