package unnamed;

/**
 * Reads binding settings from annotations. Each question returns null when the annotations give
 * no answer; this base answers none.
 */
public abstract class AnnotationIntrospectorBase {
    public Boolean hasCreatorAnnotation(ReflectiveElement element) {
        return null;
    }

    public ParamName findParameterName(ParameterInfo parameter) {
        return null;
    }

    public Boolean hasTransientAnnotation(ReflectiveElement element) {
        return null;
    }
}
