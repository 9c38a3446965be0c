package unnamed;

import java.io.Serializable;

/**
 * The state of an {@link EnumValueMap}: an enabled flag and one entry slot per {@link ValueKey}.
 */
public abstract class EnumValueMapBase implements Serializable {
    private static final long serialVersionUID = 1L;

    protected Boolean enabled;
    protected ValueEntry[] values;

    protected EnumValueMapBase() {
        this.values = new ValueEntry[ValueKey.values().length];
    }

    /** Copies the flag and the entries of src; the entries themselves are shared. */
    protected EnumValueMapBase(EnumValueMapBase src) {
        this.enabled = src.enabled;
        this.values = src.values.clone();
    }
}
