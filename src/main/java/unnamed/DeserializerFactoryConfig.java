package unnamed;

import java.io.Serializable;

/**
 * Configuration settings holding the additional {@link Deserializers} providers,
 * key deserializers, modifiers, abstract type resolvers and value instantiators
 * registered so far.
 *<p>
 * Instances are immutable; the 'with' methods return new instances
 * with the given addition.
 */
public class DeserializerFactoryConfig
    implements Serializable
{
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Shared empty arrays keep every provider field non-null, so the has* checks can read length
     * without a null test.
     */
    protected final static Deserializers[] NO_DESERIALIZERS = new Deserializers[0];
    protected final static BeanDeserializerModifier[] NO_MODIFIERS = new BeanDeserializerModifier[0];
    protected final static AbstractTypeResolver[] NO_ABSTRACT_TYPE_RESOLVERS = new AbstractTypeResolver[0];
    protected final static ValueInstantiators[] NO_VALUE_INSTANTIATORS = new ValueInstantiators[0];

    /**
     * Used when no {@link KeyDeserializers} are given, so that there is
     * always at least one for standard key types.
     */
    protected final static KeyDeserializers[] DEFAULT_KEY_DESERIALIZERS = new KeyDeserializers[] {
    	new StdKeyDeserializers()
    };
    
    /**
     * List of registered {@link Deserializers} providers.
     */
    protected final Deserializers[] deserializers;

    /**
     * List of registered {@link KeyDeserializers} providers.
     */
    protected final KeyDeserializers[] keyDeserializers;
    
    /**
     * List of registered {@link BeanDeserializerModifier}s.
     */
    protected final BeanDeserializerModifier[] deserializerModifiers;
    
    /**
     * List of registered resolvers for abstract types.
     */
    protected final AbstractTypeResolver[] abstractTypeResolvers;

    /**
     * List of registered {@link ValueInstantiators}.
     */
    protected final ValueInstantiators[] valueInstantiators;

    public DeserializerFactoryConfig() {
        // Starts with empty lists for everything except key deserializers, which get the one
        // StdKeyDeserializers default.
        this(null, null, null, null, null);
    }

    /**
     * Fields are final, so this instance is never changed; the resolver appears only in the
     * returned config.
     */
    public DeserializerFactoryConfig withAbstractTypeResolver(AbstractTypeResolver resolver)
    {
        if (resolver == null) {
            throw new IllegalArgumentException("Cannot pass null resolver");
        }
        AbstractTypeResolver[] newResolvers = ArrayBuilders.insertInListNoDup(abstractTypeResolvers, resolver);
        return new DeserializerFactoryConfig(deserializers, keyDeserializers, deserializerModifiers,
                newResolvers, valueInstantiators);
    }

    /**
     * Accessor for checking whether this factory has any
     * registered {@link AbstractTypeResolver}s.
     */
    public boolean hasAbstractTypeResolvers() {
        return (abstractTypeResolvers.length > 0);
    }
    
    /**
     * Accessor for all explicit {@link AbstractTypeResolver}s
     * this configuration contains.
     */
    public Iterable<AbstractTypeResolver> abstractTypeResolvers() {
        return new ArrayIterable<AbstractTypeResolver>(abstractTypeResolvers);
    }
    
    /**
     * Accessor for checking whether this factory has any
     * registered {@link BeanDeserializerModifier}s.
     */
    public boolean hasDeserializerModifiers() {
        return (deserializerModifiers.length > 0);
    }
    
    public Iterable<Deserializers> deserializers() {
        return new ArrayIterable<Deserializers>(deserializers);
    }
    
    /**
     * As with the other 'with' methods, a null argument is rejected here rather than stored as an
     * element.
     */
    public DeserializerFactoryConfig withKeyDeserializers(KeyDeserializers d) {
        if (d == null) {
            throw new IllegalArgumentException("Cannot pass null KeyDeserializers");
        }
        KeyDeserializers[] newKeyDeserializers = ArrayBuilders.insertInListNoDup(keyDeserializers, d);
        return new DeserializerFactoryConfig(deserializers, newKeyDeserializers, deserializerModifiers,
                abstractTypeResolvers, valueInstantiators);
    }

    public DeserializerFactoryConfig withValueInstantiators(ValueInstantiators instantiators) {
        if (instantiators == null) {
            throw new IllegalArgumentException("Cannot pass null resolver");
        }
        ValueInstantiators[] newInstantiators = ArrayBuilders.insertInListNoDup(valueInstantiators, instantiators);
        return new DeserializerFactoryConfig(deserializers, keyDeserializers, deserializerModifiers,
                abstractTypeResolvers, newInstantiators);
    }

    /**
     * Accessor for {@link KeyDeserializers} this factory configuration has; never null.
     */
    public Iterable<KeyDeserializers> keyDeserializers() {
        return new ArrayIterable<KeyDeserializers>(keyDeserializers);
    }

    /**
     * Accessor for checking whether this factory has any
     * registered {@link KeyDeserializers}s.
     */
    public boolean hasKeyDeserializers() {
        // Only false when an empty array was passed in explicitly; a null array falls back to the
        // one default entry.
        return keyDeserializers.length > 0;
    }

    public Iterable<BeanDeserializerModifier> deserializerModifiers() {
        return new ArrayIterable<BeanDeserializerModifier>(deserializerModifiers);
    }

    /**
     * Accessor for checking whether this factory has any
     * registered {@link Deserializers}s.
     */
    public boolean hasDeserializers() {
        return deserializers.length > 0;
    }
    
    public DeserializerFactoryConfig withDeserializerModifier(BeanDeserializerModifier modifier)
    {
        if (modifier == null) {
            throw new IllegalArgumentException("Cannot pass null modifier");
        }
        BeanDeserializerModifier[] newModifiers = ArrayBuilders.insertInListNoDup(deserializerModifiers, modifier);
        return new DeserializerFactoryConfig(deserializers, keyDeserializers, newModifiers,
                abstractTypeResolvers, valueInstantiators);
    }

    /**
     * Accessor for {@link ValueInstantiators} this factory configuration has;
     * never null.
     * 
     * @return Iterable list of registered {@link ValueInstantiators}
     */
    public Iterable<ValueInstantiators> valueInstantiators() {
        return new ArrayIterable<ValueInstantiators>(valueInstantiators);
    }

    /**
     * Method for constructing and returning a new instance with the
     * specified additional {@link Deserializers} registered.
     *
     * @param additional (not null) Provider of additional deserializers
     *   to use.
     */
    public DeserializerFactoryConfig withAdditionalDeserializers(Deserializers additional)
    {
    	if (additional == null) {
    	    throw new IllegalArgumentException("Cannot pass null Deserializers");
    	}
    	Deserializers[] newDeserializers = ArrayBuilders.insertInListNoDup(deserializers, additional);
		return new DeserializerFactoryConfig(newDeserializers, keyDeserializers, deserializerModifiers,
                abstractTypeResolvers, valueInstantiators);
    }

    /**
     * Accessor for checking whether this factory has any registered
     * {@link ValueInstantiators}.
     */
    public boolean hasValueInstantiators() {
        return (valueInstantiators.length > 0);
    }

    /**
     * Arrays are stored as given rather than copied, so callers must not change an array after
     * passing it in. Null for any list selects its default: an empty array, or for key
     * deserializers the one-entry default.
     */
    protected DeserializerFactoryConfig(Deserializers[] allDeserializers,
            KeyDeserializers[] allKeyDeserializers,
            BeanDeserializerModifier[] modifiers,
            AbstractTypeResolver[] atr, ValueInstantiators[] vi)
    {
        deserializers = (allDeserializers == null) ? NO_DESERIALIZERS : allDeserializers;
        keyDeserializers = (allKeyDeserializers == null) ? DEFAULT_KEY_DESERIALIZERS : allKeyDeserializers;
        deserializerModifiers = (modifiers == null) ? NO_MODIFIERS : modifiers;
        abstractTypeResolvers = (atr == null) ? NO_ABSTRACT_TYPE_RESOLVERS : atr;
        valueInstantiators = (vi == null) ? NO_VALUE_INSTANTIATORS : vi;
    }

}
