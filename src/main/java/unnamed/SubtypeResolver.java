/*
 * Abstract resolver that registers subtypes and collects them for a base type. Registration is
 * left to subclasses, while the resolution methods only forward to one another. A subclass must
 * therefore override at least one method in each forwarding cycle; otherwise a call recurses until
 * the stack overflows.
 */
package unnamed;

import java.util.Collection;

public abstract class SubtypeResolver
{
    public abstract void registerSubtypes(NamedType... types);

    public abstract void registerSubtypes(Class<?>... classes);

    public abstract void registerSubtypes(Collection<Class<?>> subtypes);

    /**
     * Returns the same instance, so a copy shares every registration with the original unless a
     * subclass overrides this method.
     */
    public SubtypeResolver copy() { return this; }

    /*
    /**********************************************************************
    /* Main API: subtype resolution
    /**********************************************************************
     */

    @Deprecated
    public Collection<NamedType> collectAndResolveSubtypesLegacy(AnnotatedMember property,
            TypeInfo<?> baseType, TypeBindings b,
            JavaType bt)
    {
        // Forwards to collectAndResolveSubtypesByClass, which forwards back here, so one of the
        // two must be overridden.
        return collectAndResolveSubtypesByClass(baseType, property, bt);
    }

    public Collection<NamedType> collectAndResolveSubtypesByClass(TypeInfo<?> annotatedType,
            AnnotatedMember mainMember,
            JavaType base)
    {
        return collectAndResolveSubtypesLegacy(mainMember, annotatedType,
                annotatedType.getBindings(), base);
    }

    public Collection<NamedType> collectAndResolveSubtypesByClassWithBean(TypeInfo<?> annotatedType,
            AnnotatedMember bean,
            JavaType base)
    {
        // Goes through the legacy method, and so through the same cycle with
        // collectAndResolveSubtypesByClass.
        return collectAndResolveSubtypesLegacy(bean, annotatedType,
                annotatedType.getBindings(), base);
    }

    public Collection<NamedType> collectAndResolveSubtypesByTypeId(TypeInfo<?> annotatedType,
            MemberInfo tidProp)
    {
        // Both type-id variants end in collectAndResolveSubtypesByTypeIdDeprecated, which calls
        // collectAndResolveSubtypesByTypeIdProperty again.
        return collectAndResolveSubtypesByTypeIdDeprecated(tidProp, annotatedType,
                annotatedType.getBindings());
    }

    public Collection<NamedType> collectAndResolveSubtypesByTypeIdProperty(TypeInfo<?> annotatedType,
            MemberInfo tidProp)
    {
        return collectAndResolveSubtypesByTypeIdDeprecated(tidProp, annotatedType,
                annotatedType.getBindings());
    }

    @Deprecated
    public Collection<NamedType> collectAndResolveSubtypesByTypeIdDeprecated(MemberInfo tidProperty,
            TypeInfo<?> annotatedType,
            TypeBindings b)
    {
        // Closes the cycle with collectAndResolveSubtypesByTypeIdProperty, so one of the two must
        // be overridden.
        return collectAndResolveSubtypesByTypeIdProperty(annotatedType, tidProperty);
    }
}
