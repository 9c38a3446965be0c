/*
 * Lets an implementer report the annotation class it was declared for.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * @param <A> 实现本接口时已经指定为什么类型的注解
 */
public interface AnnotationTypeProvider<A extends Annotation> {

    Class<A> getAnnotationType();

}
