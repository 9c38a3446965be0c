/*
 * Immutable key pairing a type, a name and a kind, which dispatches to each visitor kind through
 * its visitTypedName. Equality and hash use only kind and type. Two instances that differ only in
 * name compare equal.
 */
package unnamed;

// 带类型的名称
public final class TypedName extends BaseKey implements Visitable
{
    private static final long serialVersionUID = 1L;

    public final Attributes2 type;
    public final Identifier name;
    public final BaseKey kind;
	
    protected TypedName(final Attributes2 type, final Identifier name, final BaseKey kind) {
    	// Seeds the base hash with the same sum that computeHash returns.
    	super(type.hashCode() + kind.hashCode());
    	this.type = type;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void acceptElementVisitor(final Visitor2 out) {
        out.visitTypedName(this);
    }
    
    @Override
	protected boolean isSimpleType() {
		// Assumes a SIMPLE kind always carries a SimpleTypeDefinition. Any other type would throw
		// ClassCastException here.
		return kind == BaseKey.SIMPLE && ((SimpleTypeDefinition)type).isNumeric();
	}

	@Override
    public boolean acceptTypeVisitor(final ConditionVisitor visitor) {
        return visitor.visitTypedName(this);
    }
	
	@Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != TypedName.class) return false;
        final TypedName o = (TypedName) obj;
        // Kinds are compared by identity, so they must be shared instances such as BaseKey.SIMPLE.
        if (this.kind != o.kind) return false;
        return o.type.equals(type);
    }

	@Override
	public Identifier getName() {
		return name;
	}

	@Override
	public Attributes2 getType() {
		return type;
	}

	@Override
	public BaseKey acceptKindVisitor(final KindVisitor visitor) {
		return visitor.visitTypedName(this);
	}

	@Override
	public Object acceptValueVisitor(final ValueVisitor visitor) {
        return visitor.visitTypedName(this);
    }
	
	@Override
	protected final int computeHash() {
        return type.hashCode() + kind.hashCode();
    }
}
