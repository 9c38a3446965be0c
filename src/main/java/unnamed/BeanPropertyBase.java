package unnamed;

import java.lang.annotation.Annotation;

/**
 * Base of the property writers: a property with its metadata.
 */
public abstract class BeanPropertyBase {
    protected final PropertyNameHolder metadata;

    protected BeanPropertyBase(PropertyNameHolder metadata) {
        this.metadata = metadata;
    }

    protected BeanPropertyBase(BeanPropertyBase base) {
        this.metadata = base.metadata;
    }

    public abstract String getName();

    public abstract BeanProperty getType();

    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationClass);

    /** Looks for the annotation where it stands if not on the property itself. */
    public abstract <A extends Annotation> A getFallbackAnnotation(Class<A> annotationClass);

    public abstract void writeTo(JsonWriter w, Event context) throws JsonWriteException;
}
