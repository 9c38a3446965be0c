/*
 * Abstract description of one bean type for reflective processing: subclasses supply its members,
 * creators, annotations, properties and conversion hooks, while the base keeps the JavaType it was
 * built for and derives a few answers from the abstract ones. The two deprecated any-setter
 * lookups narrow findAnySetterAccessor by member kind, and isNonStaticInnerClass delegates to
 * getClassInfo, so their results depend on what subclasses return.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract description of a bean type: its members, creators and
 * property metadata.
 */
public abstract class BeanDescription
{
    /**
     * Type this description was built for.
     */
    protected final JavaType type;
    
    /**
     * Constructor for use by sub-classes
     */
    protected BeanDescription(JavaType type) {
        // getBeanClass reads the raw class from this field, so it must be non-null before that
        // call.
        this.type = type;
    }

    /**
     * Method for accessing declared type for which this bean was constructed.
     */
    public JavaType getType() { return type; }

    /**
     * Returns the any-setter accessor only if it is a field; {@code null} otherwise.
     */
    @Deprecated
    public MemberBase findAnySetterField() {
        // Calls the abstract accessor lookup once; a method or any other accessor that is not a
        // field gives null here.
        MemberBase member = findAnySetterAccessor();
        if (member instanceof FieldMember) {
            return member;
        }
        return null;
    }

    public boolean isNonStaticInnerClass() {
        // The answer comes entirely from the ClassInfo that the subclass returns.
        return getClassInfo().isNonStaticInnerClass();
    }

    /**
     * Returns the any-setter accessor only if it is a method; {@code null} otherwise.
     */
    @Deprecated
    public MethodMember findAnySetter() {
        // Mirror of findAnySetterField: only a MethodMember passes, cast to that type; a field
        // accessor gives null.
        MemberBase member = findAnySetterAccessor();
        if (member instanceof MethodMember) {
            return (MethodMember) member;
        }
        return null;
    }

    /**
     * The base version returns null, meaning no description, unless a subclass overrides it.
     */
    public String findClassDescription() {
        return null;
    }

    /**
     * Default null: there is no key accessor unless a subclass overrides this.
     */
    public MemberBase findKeyAccessor() {
        return null;
    }

    /**
     * Derived from the stored JavaType instead of being kept separately, so it always matches
     * getType.
     */
    public Class<?> getBeanClass() {
        return type.getRawClass();
    }

    public abstract ObjectIdInfo getObjectIdInfo();

    public abstract Class<?> findBuilderClass();

    public abstract List<MemberAndMetadata<ConstructorMember, CreatorSpec.Mode>> getConstructorsWithMode();

    public abstract FormatSpec.Value findExpectedFormat(FormatSpec.Value defValue);

    public abstract List<MemberAndMetadata<MethodMember, CreatorSpec.Mode>> getFactoryMethodsWithMode();

    public abstract MethodMember findMethod(String name, Class<?>[] paramTypes);

    public abstract List<MethodMember> getFactoryMethods();

    public abstract Converter<Object, Object> findDeserializationConverter();

    /**
     * Serves the two deprecated lookups above, which filter its result by member type.
     */
    public abstract MemberBase findAnySetterAccessor();

    @Deprecated
    public abstract TypeBindings bindingsForBeanType();

    public abstract Annotations getClassAnnotations();

    public abstract Set<String> getIgnoredPropertyNames();

    @Deprecated
    public abstract Map<String, MemberBase> findBackReferenceProperties();

    @Deprecated
    public abstract Method findFactoryMethod(Class<?>... argTypes);

    public abstract MemberBase findAnyGetter();

    @Deprecated
    public abstract Constructor<?> findSingleArgConstructor(Class<?>... argTypes);

    public abstract boolean hasKnownClassAnnotations();

    public abstract BuilderSpec.Value findBuilderConfig();

    public abstract Class<?>[] findDefaultViews();

    public abstract List<ConstructorMember> getConstructors();

    public abstract ClassInfo getClassInfo();

    public abstract List<PropertyDefinition> findProperties();

    public abstract MemberBase findValueAccessor();

    public abstract List<PropertyDefinition> findBackReferences();

    public abstract Object instantiateBean(boolean fixAccess);

    public abstract Map<Object, MemberBase> getInjectables();

    @Deprecated
    public abstract MethodMember findValueMethod();

    public abstract Converter<Object, Object> findSerializationConverter();

    public abstract InclusionSpec.Value findPropertyInclusion(InclusionSpec.Value defValue);

    @Deprecated
    public abstract JavaType resolveType(Type jdkType);

    public abstract ConstructorMember findDefaultConstructor();
}
