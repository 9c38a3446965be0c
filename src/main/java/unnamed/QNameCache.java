/*
 * Maps Java classes to XML qualified names and caches each result in a bounded LRU map keyed by
 * class. qNameForClass reads the cache under the map's lock, computes a missing name outside the
 * lock, and stores it afterwards. Two threads missing together may both compute, and the later put
 * replaces the earlier one. computeQName takes the name and namespace from the class's property
 * annotation and falls back to the normalized simple class name. Only when a local name exists but
 * has no namespace does it ask the introspectors for one.
 */
package unnamed;

import java.io.Serializable;

import javax.xml.namespace.QName;

public class QNameCache
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /*
    /**********************************************************************
    /* Constants, defaults
    /**********************************************************************
     */

    public final static QName NULL_NAME = new QName("null");

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Cache used to minimize number of {@link QName} instances to create.
     */
    protected final transient LruMap<ClassKey,QName> nameCache
        = new LruMap<ClassKey,QName>(40, 200);    

    /*
    /**********************************************************************
    /* API
    /**********************************************************************
     */

    private String findAnnotatedName(final TypeInfo<?> aioContext,
        final AnnotationIntrospector anract, final MemberInfo am)
    {
        // first namespace found by an introspector that can provide one
        for (AnnotationIntrospector ai : anract.getIntrospectors()) {
            // Introspectors are tried in order; the first NameProvider returning a non-null
            // namespace wins, and null means none supplied one.
            if (ai instanceof AnnotationIntrospector.NameProvider) {
                String r = ((AnnotationIntrospector.NameProvider)ai).findNamespace(aioContext, am);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
    
    private QName createQName(final String anns, final String local) {
        // A null namespace becomes the empty string, which QName treats as no namespace.
        return new QName(anns == null ? "" : anns, local);
    }

    public QName qNameFor(final JavaType type, final TypeInfo<?> ctxt) {
        return qNameForClass(type.getRawClass(), ctxt);
    }

    public QName qNameForClass(final Class<?> cls, final TypeInfo<?> manager) {
        // Wrapping the class in ClassKey gives the LRU map a key for the lookup and the later put.
        final ClassKey key = new ClassKey(cls);
        
        QName name;

        synchronized (nameCache) {
            name = nameCache.get(key);
        }
        
        if (name != null) return name;
        
        // Computed outside the lock, so describing the class never blocks other lookups.
        name = computeQName(manager, cls);
        
        synchronized (nameCache) {
            nameCache.put(key, name);
        }
        
        return name;
    }

    /**
     * nameCache is transient, so on deserialization its initializer does not run and it is null; a
     * new instance is returned so the cache is usable.
     */
    protected Object readResolve() {
        return (nameCache == null) ? new QNameCache() : this;
    }

    protected QName computeQName(final TypeInfo<?> manager, final Class<?> cls) {
        final BeanDescription bd = manager.describeClass(cls);
        final AnnotationIntrospector ai = manager.getIntrospector();
        final MemberInfo am = bd.getAnnotations();
        final BeanProperty annotated = ai.findPropertyAnnotation(am);
        String local = null;
        String ann = null;

        if (annotated != null) {
            local = annotated.getName();
            ann = annotated.getNamespace();
        }

        // A missing or empty annotated name falls back to the normalized simple class name,
        // keeping any annotated namespace.
        if (local == null || local.length() == 0) {
            return createQName(ann, NameUtil.normalize(cls.getSimpleName()));
        }

        boolean namespaceExists = ann != null && !ann.isEmpty();

        // An explicit empty namespace also counts as absent here, so the introspectors are
        // consulted.
        if (!namespaceExists) { // local name, but no namespace
            ann = findAnnotatedName(manager, ai, am);
        }

        return createQName(ann, local);
    }
}
