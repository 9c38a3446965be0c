/*
 * Abstract serializable holder of either a flag with a message or a payload; each constructor
 * nulls the fields it does not set.
 */
package unnamed;

import java.io.Serializable;

public abstract class TaggedValue<T> implements Serializable {
    public boolean flag;
    public String message;
    public T payload;

    public TaggedValue(boolean flag, String message) {
        this.flag = flag;
        this.message = message;
        this.payload = null;
    }

    public TaggedValue(T payload) {
        this.flag = false;
        this.message = null;
        this.payload = payload;
    }
}
