/*
 * Resolves a class, or a JavaType's raw class, to a BeanProperty. It checks a per-instance cache
 * keyed by class before asking the TypeInfo's config for a match on the class's annotations. When
 * that lookup gives null or an invalid result, the class's simple name is used instead, and
 * whichever result is chosen is cached.
 */
package unnamed;

import java.io.Serializable;

public class ClassNameResolver implements Serializable {
    private static final long serialVersionUID = 1L;
    protected transient LruCache<ClassKey, BeanProperty> cache = new LruCache<ClassKey, BeanProperty>(20, 200);


    /**
     * Overridable callback method called when deserializing instances
     */
    protected Object readResolve() {
        // The cache field is transient, so a deserialized instance would hold null there;
        // returning a fresh resolver gives it a new cache.
        return new ClassNameResolver();
    }

    public BeanProperty resolve(JavaType javaType, TypeInfo<?> info) {
        return resolveClass(javaType.getRawClass(), info);
    }

    public BeanProperty resolveClass(Class<?> cls, TypeInfo<?> info) {
        ClassKey classKey = new ClassKey(cls);
        BeanProperty beanProperty = cache.get(classKey);
        if (beanProperty != null) {
            return beanProperty;
        }

        BeanDescription beanDescription = info.describe(cls);
        beanProperty = info.getConfig().lookup(beanDescription.getAnnotations());
        if (beanProperty == null || !beanProperty.isValid()) {
            // Example: for a nested class Outer.Inner with no usable annotation result,
            // getSimpleName gives "Inner".
            beanProperty = BeanProperty.of(cls.getSimpleName());
        }

        cache.put(classKey, beanProperty);
        return beanProperty;
    }
}
