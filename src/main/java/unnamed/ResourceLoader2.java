/*
 * Abstract loader that turns a URI and LoadContext into an object; DefaultLoader adds no
 * behaviour.
 */
package unnamed;

import java.io.IOException;

public abstract class ResourceLoader2 {

    public abstract Object load(String uri, LoadContext ctxt) throws IOException;

    public abstract static class DefaultLoader extends ResourceLoader2 {
        public DefaultLoader() {
        }
    }
}
