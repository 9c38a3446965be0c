/*
 * Fixed set of five mode constants, each pairing a numeric value with enabled and visible flags,
 * exposed as public final fields.
 */
package unnamed;

public class Mode {

    public static final Mode MODE_0 = new Mode(0, true, false);

    @Deprecated public static final Mode MODE_1 = new Mode(1, true, true);

    public static final Mode MODE_2 = new Mode(2, false, false);

    public static final Mode MODE_3 = new Mode(3, true, false);

    public static final Mode MODE_4 = new Mode(4, true, false);

    /**
     * Listed in value order, so VALUES[n].value equals n for n from 0 to 4.
     */
    public static final Mode[] VALUES = { MODE_0, MODE_1, MODE_2, MODE_3, MODE_4 };

    public final int value;
    public final boolean enabled;
    public final boolean visible;

    /**
     * Protected, so new instances can come only from this package or from subclasses.
     */
    protected Mode(int value, boolean enabled, boolean visible) {
        this.value = value;
        this.enabled = enabled;
        this.visible = visible;
    }
}
