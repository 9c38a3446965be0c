package unnamed;

import java.io.Serializable;

/**
 * Base of the grammar keys: a node of a content model with a hash fixed at construction, that
 * takes four kinds of visitor. Written from its callers.
 *
 * <p>The subclasses give some members under several names. For each kind of visitor
 * {@code accept} calls the next name of its chain, and each name calls the next, so a subclass
 * overrides one name of each chain; a key that overrides none takes no such visitor. The same holds
 * for computeHashCode, computeHash and identityHash (which ends in the identity hash), isTrue and
 * evaluate, isResolvable and isResolved.
 */
public abstract class BaseKey implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The key of simple (text) content. */
    public static final BaseKey SIMPLE = new Constant("simple");
    /** The key a node starts with. */
    public static final BaseKey defaultKey = new Constant("default");

    private final int hash;

    protected BaseKey(int hash) {
        this.hash = hash;
    }

    /** Takes the hash from {@link #computeHashCode()}. */
    protected BaseKey() {
        this.hash = computeHashCode();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    protected int computeHashCode() {
        return computeHash();
    }

    protected int computeHash() {
        return identityHash();
    }

    protected int identityHash() {
        return System.identityHashCode(this);
    }

    /** Whether this key has content of its own; by default it has if its delegate has. */
    protected boolean hasContent() {
        return hasDelegateContent();
    }

    protected boolean hasDelegateContent() {
        return false;
    }

    /** Whether this key stands for a simple type. */
    protected boolean isSimpleType() {
        return false;
    }

    /** Whether this key holds; false unless a subclass says otherwise. */
    public boolean isTrue() {
        return evaluate();
    }

    protected boolean evaluate() {
        return false;
    }

    /** Whether what this key refers to is known; true unless a subclass says otherwise. */
    public boolean isResolvable() {
        return isResolved();
    }

    protected boolean isResolved() {
        return true;
    }

    public void accept(Visitor2 visitor) {
        acceptElementVisitor(visitor);
    }

    public void acceptElementVisitor(Visitor2 visitor) {
        throw new UnsupportedOperationException(toString());
    }

    public boolean accept(ConditionVisitor visitor) {
        return acceptConditionVisitor(visitor);
    }

    public boolean acceptConditionVisitor(ConditionVisitor visitor) {
        return acceptTypeVisitor(visitor);
    }

    public boolean acceptTypeVisitor(ConditionVisitor visitor) {
        return test(visitor);
    }

    public boolean test(ConditionVisitor visitor) {
        throw new UnsupportedOperationException(toString());
    }

    public BaseKey accept(KindVisitor visitor) {
        return acceptNodeVisitor(visitor);
    }

    public BaseKey acceptNodeVisitor(KindVisitor visitor) {
        return acceptKindVisitor(visitor);
    }

    public BaseKey acceptKindVisitor(KindVisitor visitor) {
        return transform(visitor);
    }

    public BaseKey transform(KindVisitor visitor) {
        throw new UnsupportedOperationException(toString());
    }

    public Object accept(ValueVisitor visitor) {
        return acceptValueVisitor(visitor);
    }

    public Object acceptValueVisitor(ValueVisitor visitor) {
        return evaluate(visitor);
    }

    public Object evaluate(ValueVisitor visitor) {
        throw new UnsupportedOperationException(toString());
    }

    /** Visits with the {@link Visitor2} side of visitor. */
    public void accept(RuleVisitor visitor) {
        accept((Visitor2) visitor);
    }

    /** Visits with the {@link ConditionVisitor} side of visitor. */
    public boolean matches(ValidationVisitor visitor) {
        return accept((ConditionVisitor) visitor);
    }

    /** Visits with the {@link KindVisitor} side of visitor. */
    public BaseKey transform(TransformVisitor visitor) {
        return accept((KindVisitor) visitor);
    }

    /** Visits with the {@link ValueVisitor} side of visitor. */
    public Object evaluate(EvaluationVisitor visitor) {
        return accept((ValueVisitor) visitor);
    }

    /** A named key with no structure; it takes no visitor. */
    private static final class Constant extends BaseKey {
        private static final long serialVersionUID = 1L;
        private final String name;

        Constant(String name) {
            super(name.hashCode());
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
