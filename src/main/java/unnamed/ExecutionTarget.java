package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps the annotation readable through reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
    //注解@interface用来声明一个注解，类似一个特殊的接口，该接口默认继承java.lang.annotation.Annotation。
//注解方法中可以定义各种各样的方法，但是没有方法体。定义方法就相当声明类属性字段
    //因此这里定义了default属性值
public @interface ExecutionTarget {
    ThreadMode thread() default ThreadMode.MAIN_THREAD;
    RxBusSubscribe[] tags() default {};
}
