/*
 * Converts between strings and bytes by delegating both directions to ByteUtils, and reports
 * itself stateful with reset always returning true.
 */
package unnamed;

/**
 * String encoder/decoder.
 *
 */
public class StringCodec implements Codec {
    @Override
    public byte[] encode(String str) {
        byte[] bytes = ByteUtils.toBytes(str);
        return bytes;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean reset() {
        return true;
    }

    @Override
    public String decode(byte[] bytes) {
        return ByteUtils.fromBytes(bytes);
    }
}
