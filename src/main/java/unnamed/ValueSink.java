package unnamed;

/**
 * Read access to a little-endian byte buffer by absolute index.
 */
interface ValueSink {
    int size();

    byte get(int index);

    boolean getBoolean(int index);

    short getShort(int index);

    int getInt(int index);

    long getLong(int index);

    float getFloat(int index);

    double getDouble(int index);

    /** The UTF-8 text of length bytes from index. */
    String getString(int index, int length);

    byte[] getArray();
}
