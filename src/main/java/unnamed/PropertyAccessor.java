/*
 * Abstract base for a bean property handler. It builds on BeanPropertyBase metadata and declares
 * annotation lookup, naming, typing, and several ways to write a property's value to JSON: as a
 * field, as an element, as an omitted field, as a placeholder, and through a JsonWriter.
 * Subclasses supply every writing method. The constructors take metadata from a name holder, from
 * a definition's getMetadata, or from another accessor.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.Annotation;

public abstract class PropertyAccessor
    extends BeanPropertyBase
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    protected PropertyAccessor(PropertyNameHolder md) {
       super(md);
    }

    protected PropertyAccessor(PropertyDefinition propDef) {
        super(propDef.getMetadata());
    }

    protected PropertyAccessor(PropertyAccessor base) {
        super(base);
    }

    @Override
    public abstract <A extends Annotation> A getAnnotation(Class<A> acls);

    /**
     * Uses the fallback annotation only when no direct one is found, so a direct annotation always
     * wins.
     */
    public <A extends Annotation> A findAnnotation(Class<A> acls)
    {
        A ann = getAnnotation(acls);
        if (ann == null) {
            return getFallbackAnnotation(acls);
        }
        return ann;
    }

    @Override
    public abstract <A extends Annotation> A getFallbackAnnotation(Class<A> acls);

    @Override
    public abstract String getName();

    @Override
    public abstract BeanProperty getType();

    public abstract void serializeAsElement(Object bean, JsonGenerator g,
            Event context) throws Exception;

    public abstract void serializeAsField(Object bean, JsonGenerator g,
            Event provider) throws Exception;

    public abstract void serializeAsOmittedField(Object bean, JsonGenerator g,
            Event provider) throws Exception;

    public abstract void serializeAsPlaceholder(Object bean, JsonGenerator jgen,
            Event provider)
        throws Exception;

    @Override
    public abstract void writeTo(JsonWriter w, Event ctxt)
        throws JsonWriteException;

    @Deprecated
    public abstract void serializeAsLegacy(LegacyWriter p, Event ctxt)
            throws JsonWriteException;
}
