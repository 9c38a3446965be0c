package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads data as an InputStream, which subclasses open.
 */
public abstract class BaseStreamLoader {

    protected abstract InputStream openStream() throws IOException;
}
