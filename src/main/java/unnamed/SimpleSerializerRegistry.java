/*
 * Every registration call ends in putSerializer, which stores each serializer in a class map or an
 * interface map created on first use. The map, array, collection and reference lookups all hand
 * off to findSerializer, which looks only at the raw class of the requested type. A lookup returns
 * the first match or null when nothing matches. One ClassKey is re-pointed with reset for each
 * probe instead of creating a key per class tried.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * {@link Serializers} implementation backed by registrations keyed by class.
 * Lookups try the exact type first, then superclasses, then implemented
 * interfaces.
 */
public class SimpleSerializerRegistry extends Serializers.Base
    implements Serializable
{
    private static final long serialVersionUID = 3L;

    /**
     * Serializers registered for non-interface classes.
     */
    protected HashMap<ClassKey, Resource<?>> _classMappings = null;

    /**
     * Serializers registered for interfaces.
     */
    protected HashMap<ClassKey, Resource<?>> _interfaceMappings = null;

    /**
     * Set when a serializer has been registered for {@link Enum}.
     */
    protected boolean _hasEnumSerializer = false;

    public SimpleSerializerRegistry() { super(); }

    /**
     * A later registration for the same class overwrites the earlier one, because putSerializer
     * does a plain map put.
     */
    public <T> void addSerializer(Class<? extends T> type, Resource<T> ser) {
        putSerializer(type, ser);
    }

    @Override
	public Resource<?> findMapSerializer(SerializationConfig config, MapType type,
            BeanDescription beanDesc,
            Resource<Object> elementSerializer,TypeSerializer3 elementTypeSerializer, Resource<Object> valueSerializer)
    {
        // The element, key, value and type serializers are ignored, so the result depends only on
        // the raw class of type.
        return findSerializer(config, type, beanDesc);
    }

    @Override
	public Resource<?> findArraySerializer(SerializationConfig config, ArrayType type, BeanDescription beanDesc,
            TypeSerializer3 elementTypeSerializer, Resource<Object> elementValueSerializer)
    {
        return findSerializer(config, type, beanDesc);
    }


    @Override
	public Resource<?> findSerializer(SerializationConfig config, JavaType type,
            BeanDescription beanDesc)
    {
        // First: fast lookup with type itself:
    	Class<?> cls = type.getRawClass();
        // This key is reused by every probe below, so after a miss it no longer refers to cls.
        ClassKey key = new ClassKey(cls);

        // exact interface?
        if (cls.isInterface()) {
            if (_interfaceMappings != null) {
                Resource<?> ser = _interfaceMappings.get(key);
                if (ser != null) {
                    return ser;
                }
            }
        } else {
            // exact type match?
            if (_classMappings != null) {
                Resource<?> ser = _classMappings.get(key);
                if (ser != null) {
                    return ser;
                }
                // match of supertype (for enums)
                if (_hasEnumSerializer && type.isEnumType()) {
                    key.reset(Enum.class);
                    ser = _classMappings.get(key);
                    if (ser != null) {
                        return ser;
                    }
                }
                // match by superclass chain
                for (Class<?> curr = cls; curr != null; curr = curr.getSuperclass()) {
                    key.reset(curr);
                    ser = _classMappings.get(key);
                    if (ser != null) {
                        return ser;
                    }
                }
            }
        }

        // Last attempt: maybe some of super-interfaces match?
        if (_interfaceMappings != null) {
        	// For an interface type this searches only its super-interfaces, because the type
        	// itself was checked above.
        	Resource<?> ser = findInterfaceSerializer(cls, key);
            if (ser != null) {
                return ser;
            }
            // maybe super-class has one?
            if (!cls.isInterface()) {	// no point in checking further if already interface
                // cls is reassigned here, so the interfaces of each superclass are searched in
                // turn, nearest superclass first.
                while ((cls = cls.getSuperclass()) != null) {
                    ser = findInterfaceSerializer(cls, key);
                    if (ser != null) {
                        return ser;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Helper method used to find registered serializer for given interface,
     * or its super interfaces.
     */
	protected Resource<?> findInterfaceSerializer(Class<?> cls, ClassKey key) {
		// The search is depth-first: each direct interface is checked, then its super-interfaces,
		// before the next sibling. Callers must ensure _interfaceMappings is non-null. On return,
		// key is left pointing at the last class probed.
		for (Class<?> intCls : cls.getInterfaces()) {
        	key.reset(intCls);
        	Resource<?> ser = _interfaceMappings.get(key);
        	if (ser != null) {
        		return ser;
        	}
        	ser = findInterfaceSerializer(intCls, key);
        	if (ser != null) {
        		return ser;
        	}
        }
		return null;
	}

    @Override
	public Resource<?> findCollectionSerializer(SerializationConfig config, 
    		MapLikeType type,
            BeanDescription beanDesc,
            Resource<Object> elementSerializer,
            TypeSerializer3 elementTypeSerializer, Resource<Object> valueSerializer
            )
    {
        return findSerializer(config, type, beanDesc);
    }

	@Override
	public Resource<?> findCollectionLikeSerializer(SerializationConfig config, CollectionLikeType type,
			BeanDescription beanDesc, TypeSerializer3 elementTypeSerializer, Resource<Object> elementValueSerializer) {
		return findSerializer(config, type, beanDesc);
	}


    @Override
	public Resource<?> findMapLikeSerializer(SerializationConfig config, ReferenceType type,
            BeanDescription beanDesc,
            TypeSerializer3 contentTypeSerializer, Resource<Object> contentValueSerializer)
    {
        return findSerializer(config, type, beanDesc);
    }

    /*
    /**********************************************************
    /* Other public accesors
    /**********************************************************
     */

    public void addSerializerByHandledType(Resource<?> ser)
    {
    	Class<?> cls = ser.handledType();
        // Null and Object are rejected because the serializer could not be told apart by class.
        // The caller must then register it with an explicit type.
        if (cls == null || cls == Object.class) {
            throw new IllegalArgumentException("JsonSerializer of type "+ser.getClass().getName()+" does not define valid handledType() -- must either register with method that takes type argument  or make serializer extend 'com.fasterxml.jackson.databind.ser.std.StdSerializer'");
        }
        putSerializer(cls, ser);
    }

    public void addSerializers(List<Resource<?>> sers)
    {
        // Registration stops at the first serializer that is rejected, and the serializers before
        // it stay registered.
        for (Resource<?> ser : sers) {
            addSerializerByHandledType(ser);
        }
    }
    
    protected void putSerializer(Class<?> type, Resource<?> ser) {

        // Each map is created only on first use, so the find methods treat a null map as having no
        // registrations of that kind.
        ClassKey key = new ClassKey(type);
        // interfaces and classes are kept in separate maps
        if (type.isInterface()) {
            if (_interfaceMappings == null) {
                _interfaceMappings = new HashMap<ClassKey, Resource<?>>();
            }
            _interfaceMappings.put(key, ser);
        } else {
            if (_classMappings == null) {
                _classMappings = new HashMap<ClassKey, Resource<?>>();
            }
            _classMappings.put(key, ser);
            // enum types may fall back to a serializer registered for Enum
            if (type == Enum.class) {
                _hasEnumSerializer = true;
            }
        }
    
    }
    
    public SimpleSerializerRegistry(List<Resource<?>> resourcesList) {
        // A serializer in the list that has no valid handledType makes this constructor throw.
        super();
        addSerializers(resourcesList);
    }
    
}
