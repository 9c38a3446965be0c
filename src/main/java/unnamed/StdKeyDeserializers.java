package unnamed;

import java.io.Serializable;

/**
 * The key deserializers a configuration starts with.
 */
public class StdKeyDeserializers implements KeyDeserializers, Serializable {
    private static final long serialVersionUID = 1L;
}
