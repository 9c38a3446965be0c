/*
 * Adds kind codes 0 to 4 to ItemQueue, plus mapKind, which takes one int kind and returns another
 * int.
 */
package unnamed;

public interface ValueKinds<T> extends ItemQueue<T> {
    public static final int KIND_ABSENT = 0x00;
    public static final int KIND_ATOMIC = 0x01;
    public static final int KIND_LIST=0x02;
    public static final int KIND_UNION=0x03;
    public static final int KIND_RESTRICTION=0x04;
    
    int mapKind(int kind);
}
