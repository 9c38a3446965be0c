/*
 * Records key/value entries and, on build, wraps the base request in a new Request2 whose resolver
 * applies them lazily. The add method only stores entries and leaves the base request alone until
 * the resolver runs. The resolver then prepares the base request with its context and adds each
 * recorded entry to a ResponseComposer in insertion order. Finally it composes the result under
 * the namespace and name given to build.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class DeferredRequestBuilder implements RequestBuilder2 {
    private final Request2 request;
    private final ParseContext settings;
    
    /**
     * A raw LinkedList kept in insertion order, which the resolver reads directly rather than
     * through a copy.
     */
    private final List entries = new LinkedList();
    
    public DeferredRequestBuilder(Request2 request, ParseContext settings) {
        this.request = request;
        this.settings = settings;
    }
    
    @Override
    public void add(String key, String value, boolean condition, Attribute extra) {
        entries.add(new Entry(key, value, condition, extra));
    }

    @Override
    public Request2 build(final String namespace, final String name) throws ParseException2 {
        final int count = entries.size();
        if ( count == 0 ) {
            // With no entries, the base request is returned as is, ignoring the namespace and name
            // passed in.
            return request;
        }
        return new Request2(namespace, name, settings, new Request2.Resolver() {
            @Override
            public SimpleTypeDefinition resolve(Context2 context) throws ParseException2 {
                ResponseComposer composer = new ResponseComposer(request.prepare(context));
                // Only the entries present when build() was called are applied.
                Iterator iter = entries.iterator();
                for ( int i = 0; i < count; i++ ) {
                    Entry e = (Entry) iter.next();
                    composer.add(e.key, e.value, e.condition, e.extra);
                }
                return composer.compose(namespace, name);
            }
        });
    }

    private class Entry {
        public Entry(String key, String value, boolean condition, Attribute extra) {
            this.key = key;
            this.value = value;
            this.condition = condition;
            this.extra = extra;
        }

        String key;
        String value;
        boolean condition;
        Attribute extra;
    }
}
