/*
 * Float view over a ByteBuffer: putFloat sets it up with element size 4, and getFloat reads at
 * offset(index).
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FloatTable extends Table2 {

  public FloatTable putFloat(int index, ByteBuffer byteBuffer) {
    init(index, 4, byteBuffer);
    return this;
  }

  public float getFloat(int index) {
    return this.byteBuffer.getFloat(offset(index));
  }
}
