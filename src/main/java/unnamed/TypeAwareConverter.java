package unnamed;

import java.lang.reflect.Type;

/**
 * Resolves a type from a given type, a type hint, type bindings and a resolver context.
 */
public abstract class TypeAwareConverter
{
    /**
     * @param elementType Type to resolve
     * @param modTypeHint Additional type hint
     * @param typeBindings Type bindings to use
     * @param ctxt Resolver context
     * 
     * @return Resolved type
     */
    public abstract JavaType resolve(JavaType elementType, Type modTypeHint, TypeBindings typeBindings,
            ResolverContext ctxt);
}
