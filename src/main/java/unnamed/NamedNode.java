/*
 * A BaseKey node holding a name and an optional delegate key that can be set after construction;
 * each visitor type dispatches to its visitNamedNode method, and equality is by identity.
 */
package unnamed;

public class NamedNode extends BaseKey {
	private static final long serialVersionUID = 1L;

	/**
	 * Public and mutable so it can be assigned later; null means no delegate content.
	 */
	public BaseKey delegate = null;
	public final String name;

	public NamedNode(String name) {
		this.name = name;
	}

	@Override
	public final void accept(final Visitor2 visitor) {
		visitor.visitNamedNode(this);
	}

	@Override
	protected boolean hasDelegateContent() {
		if (delegate == null) {
			return false;
		} else {
			return delegate.hasContent();
		}
	}

	@Override
	public final boolean accept(final ConditionVisitor vistor) {
		return vistor.visitNamedNode(this);
	}

	@Override
	public boolean equals(Object oo) {
		// Identity equality pairs with identityHash, so two nodes with the same name stay
		// distinct.
		return this == oo;
	}

	@Override
	public final BaseKey accept(final KindVisitor visitor) {
		return visitor.visitNamedNode(this);
	}

	@Override
	public final Object accept(final ValueVisitor visitor) {
		return visitor.visitNamedNode(this);
	}

	public boolean hasDelegate() {
		return delegate != null;
	}

	@Override
	protected final int identityHash() {
		return System.identityHashCode(this);
	}

	public NamedNode(String name, BaseKey delegate) {
		this(name);
		this.delegate = delegate;
	}
}
