package unnamed;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of annotations, one per annotation type, that can be added to.
 */
public class AnnotationSetBuilder {
    private final Map<Class<? extends Annotation>, Annotation> annotations = new LinkedHashMap<>();

    public AnnotationSetBuilder() {
    }

    /** Adds {@code annotation}, replacing one of the same type. */
    public void Oo0〇8(Annotation annotation) {
        annotations.put(annotation.annotationType(), annotation);
    }

    public int size() {
        return annotations.size();
    }

    /** The annotation of type {@code type}, or null. */
    public <A extends Annotation> A get(Class<A> type) {
        return type.cast(annotations.get(type));
    }
}
