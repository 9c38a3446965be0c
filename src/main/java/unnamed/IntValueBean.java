/*
 * Mutable holder of one int with a getter, a setter and a no-arg constructor that leaves it zero.
 */
package unnamed;

public class IntValueBean {
    @RuntimeFlag
    private int value;

    public IntValueBean() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntValueBean(int value) {

        this.value = value;
    }
}
