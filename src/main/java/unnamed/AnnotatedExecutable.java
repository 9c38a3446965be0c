/*
 * Base for reflective executables that keep member annotations plus an optional annotation set per
 * parameter. Subclasses supply parameter types and call operations; getParameter combines their
 * getParameterInfo with the inherited annotations and the set at the same index. The parameter
 * array is stored as passed in, filled lazily per slot and replaceable per slot.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class AnnotatedExecutable extends MemberBase
{
    private static final long serialVersionUID = 1L;

         /**
          * Indexed by parameter position; a slot may be null while that parameter has no
          * annotations yet.
          */
         protected final AnnotationSetBuilder[] parameterAnnotations;

         protected AnnotatedExecutable(TypeContext owner,
                 AnnotationSetBuilder annotations, AnnotationSetBuilder[] paramAnnotations)
         {
             super(owner, annotations);
             parameterAnnotations = paramAnnotations;
         }

        protected AnnotatedExecutable(AnnotatedExecutable base,
                 AnnotationSetBuilder[] paramAnnotations)
         {
             super(base);
             parameterAnnotations = paramAnnotations;
         }

        @Deprecated
        public abstract Type getParameterGenericType(int index);

        public abstract int getParameterTypeCount();

        public abstract Class<?> getParameterType(int index);

        public abstract Object callNoArgs() throws Exception;

        public abstract Object invoke(Object[] args) throws Exception;

        public abstract Object newInstance(Object arg) throws Exception;

    public abstract JavaType getParameterInfo(int index);

    public final int getAnnotationCount() {
        return memberAnnotations.size();
    }

    /**
     * Accessor for {@link ParameterInfo} that represents
     * specified parameter.
     */
    public final ParameterInfo getParameter(int index) {
        return new ParameterInfo(this, getParameterInfo(index),
                annotations, getParameterAnnotations(index), index);
    }

            /**
             * Creates the set for a slot on first use and stores it back, so later calls add to
             * the same set; an index outside the array throws rather than growing it.
             */
            public final void addParameterAnnotation(int paramIndex, Annotation ann) {
                AnnotationSetBuilder annotations = parameterAnnotations[paramIndex];
                if (annotations == null) {
                    annotations = new AnnotationSetBuilder();
                    parameterAnnotations[paramIndex] = annotations;
                }
                annotations.Oo0〇8(ann);
            }

    public final AnnotationSetBuilder getParameterAnnotations(int index)
    {
        // Out-of-range reads yield null instead of throwing: with two parameters, index 2 or -1
        // returns null, as does a null array.
        if ((parameterAnnotations == null) || (index < 0) || (index >= parameterAnnotations.length)) {
            return null;
        }
        return parameterAnnotations[index];
    }

    /**
     * Replaces the annotations of the given parameter and returns
     * the accessor for that parameter.
     */
    protected ParameterInfo withParameterAnnotations(int index, AnnotationSetBuilder annotationSetBuilder) {
        // The slot is written first so the ParameterInfo built by getParameter picks up the new
        // set.
        parameterAnnotations[index] = annotationSetBuilder;
        return getParameter(index);
    }
}
