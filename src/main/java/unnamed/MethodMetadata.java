/*
 * Describes a method by signature, descriptor, name, declaring type, handle and annotations;
 * unless overridden, getAnnotations returns the declared set.
 */
package unnamed;

public interface MethodMetadata {
    Request getSignature();
    AnnotationSet getDeclaredAnnotations();
    String getDescriptor();
    String getName();
    ReflectMethod getMethod();
    Headers getDeclaringType();
    ExecutableHandle getHandle();
    default AnnotationSet getAnnotations() {
        return getDeclaredAnnotations();
    }
}
