/*
 * Pairs a name with an optional value and a boolean flag. Equality and hashing use only the name,
 * so two instances with the same name but different values or flags are equal.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public class NamedValue {
    private final String name;
    private final Object value;
    private final boolean flag;

    public NamedValue(String name, @Nullable Object value) {
        // The two-argument form leaves flag false.
        this(name, value, false);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof NamedValue)) return false;
        NamedValue other = (NamedValue) obj;
        return other.getName().equals(getName());
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    public boolean isFlag() {
        return flag;
    }

    public Object getValue() {
        return value;
    }

    public NamedValue(String name, @Nullable Object value, boolean flag) {
        this.name = name;
        this.value = value;
        this.flag = flag;
    }
}
