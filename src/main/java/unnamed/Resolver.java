package unnamed;

/**
 * Answers questions about annotated elements of a type.
 */
public interface Resolver {
    /**
     * A resolver that answers flag, text, override and default questions about an element; null
     * means it has no answer.
     */
    interface ConditionalResolverBase extends Resolver {
        Boolean resolveFlag(TypeInfo<?> type, ReflectiveElement element);

        String resolveText(TypeInfo<?> type, ReflectiveElement element);

        Boolean resolveOverride(TypeInfo<?> type, ReflectiveElement element);

        Boolean resolveDefault(TypeInfo<?> type, ReflectiveElement element);
    }
}
