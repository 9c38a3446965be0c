/*
 * Abstract view of a reflected element: subclasses supply the modifiers, name, annotations,
 * declaring class and container. The one concrete check, isPublic, tests the public bit of
 * getModifiers through Modifier.isPublic.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;

public abstract class ReflectiveElement {
   protected ReflectiveElement() {
   }

   protected abstract int getModifiers();

   public boolean isPublic() {
      return Modifier.isPublic(this.getModifiers());
   }

   /**
    * equals and hashCode are both abstract, so each subclass must define them and keep them
    * consistent with each other.
    */
   @Override
   public abstract boolean equals(Object other);

   public abstract <A extends Annotation> A getAnnotation(Class<A> annotationClass);

   public abstract AnnotatedElement getAnnotatedElement();

   @Deprecated
   public abstract Iterable<Annotation> getAnnotations();

   public abstract Class<?> getDeclaringClass();

   public abstract JavaType getDeclaringContainer();

   public abstract String getName();

   @Override
   public abstract int hashCode();

   public abstract boolean isAnnotatedWithAny(Class<? extends Annotation>[] annotationClasses);

   public abstract boolean isAnnotationPresent(Class<?> annotationClass);

   @Override
   public abstract String toString();
}
