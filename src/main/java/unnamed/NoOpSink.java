/*
 * Singleton sink that discards every added attribute and answers every lookup with
 * StringType.EMPTY. child returns this same instance, so a walk of any depth stays in this no-op
 * node.
 */
package unnamed;

public class NoOpSink implements AttributeSink, TypeNode {
    public static final NoOpSink INSTANCE = new NoOpSink();
    private NoOpSink() {
    }

    @Override
    public void addAttribute(String namespace, String typeScriptName, Attribute attribute) {
        // No op
    }

    @Override
    public AttributeGroup attributes() {
        return StringType.EMPTY;
    }

    @Override
    public TypeNode child(String key) {
        return this;
    }

    @Override
    public AttributeGroup attributesFor(String key) {
        return StringType.EMPTY;
    }
}
