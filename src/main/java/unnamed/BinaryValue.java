package unnamed;

/**
 * The value of a binary datatype: its bytes. Written from its callers (BinaryValueType).
 */
public class BinaryValue {
    public final byte[] bytes;

    public BinaryValue(byte[] bytes) {
        this.bytes = bytes;
    }
}
