/*
 * Records an AST node and a key, with a description built by FlowOperations, and exposes a
 * BoundValue that only subclasses or same-package code assign.
 */
package unnamed;

public class ScopedValueHolder extends ImageItem {
	
	private static final long serialVersionUID = 1L;

	protected BoundValue value;
	
    public final AstNode source;
    public final BaseKey key;

	public ScopedValueHolder(FlowOperations oper, AstNode source, BaseKey key) {
		super(oper.describe(source, key), true);
		this.source = source;
		this.key = key;
	}

	@Override
	public final Expression getDescriptor() {
		return source.child;
	}

	public BoundValue getValue() {
		return value;
	}
	
}
