/*
 * A growable byte buffer that stores numbers least significant byte first. The put*At methods
 * write at a given index after calling getBooleanAt to enlarge the array. The relative put methods
 * write at position through those methods, then advance position by the value's width. Reads take
 * absolute indexes and never grow the array, so reading past its end throws. getArray hands out
 * the live backing array, which can be longer than size() because growth leaves spare room.
 */
package unnamed;

import java.util.Arrays;

public class ByteArrayDataBuffer implements DataWriter {
  /**
   * Backing store. Growth replaces it with a larger copy, so an array obtained earlier from
   * getArray stops seeing later writes.
   */
  private byte[] array;
  /**
   * Next index for relative writes and the value size() reports; put*At calls never move it, even
   * when they write beyond it.
   */
  private int position;
  
  @Override
  public void putDoubleAt(int paramInt, double paramDouble) {
    // Asking for index paramInt + 8 leaves the array at least paramInt + 9 long, one more than the
    // eight bytes written need.
    getBooleanAt(paramInt + 8);
    // Raw bits keep NaN payloads; the low 32 bits go first, so 1.0 (0x3FF0000000000000) is stored
    // as 00 00 00 00 00 00 F0 3F.
    long l = Double.doubleToRawLongBits(paramDouble);
    int i = (int)l;
    byte[] arrayOfByte = this.array;
    arrayOfByte[paramInt] = (byte)(i & 0xFF);
    arrayOfByte[paramInt + 1] = (byte)(i >> 8 & 0xFF);
    arrayOfByte[paramInt + 2] = (byte)(i >> 16 & 0xFF);
    arrayOfByte[paramInt + 3] = (byte)(i >> 24 & 0xFF);
    // The arithmetic shift sign-extends the top half, but each byte is masked with 0xFF, so only
    // the intended bits are stored.
    i = (int)(l >> 32L);
    arrayOfByte[paramInt + 4] = (byte)(i & 0xFF);
    arrayOfByte[paramInt + 5] = (byte)(i >> 8 & 0xFF);
    arrayOfByte[paramInt + 6] = (byte)(i >> 16 & 0xFF);
    arrayOfByte[paramInt + 7] = (byte)(i >> 24 & 0xFF);
  }
  
  @Override
  public void putByteAt(int paramInt, byte paramByte) {
    getBooleanAt(paramInt + 1);
    this.array[paramInt] = paramByte;
  }
  
  @Override
  public int size() {
    return this.position;
  }
  
  @Override
  public int capacity() {
    return this.position;
  }
  
  @Override
  public void putBooleanAt(int paramInt, boolean paramBoolean) {
    // Booleans are stored as 1 or 0; getBoolean reads any nonzero byte as true.
    putByteAt(paramInt, paramBoolean ? (byte) 1 : (byte) 0);
  }
  
  @Override
  public byte get(int paramInt) {
    return this.array[paramInt];
  }
  
  @Override
  public double getDouble(int paramInt) {
    return Double.longBitsToDouble(getLong(paramInt));
  }
  
  @Override
  public float getFloat(int paramInt) {
    return Float.intBitsToFloat(getInt(paramInt));
  }
  
  @Override
  public int getInt(int paramInt) {
    byte[] arrayOfByte = this.array;
    // The top byte is left unmasked because shifting by 24 pushes its sign bits out; bytes 01 00
    // 00 80 give 0x80000001, which is -2147483647.
    return arrayOfByte[paramInt] & 0xFF | (arrayOfByte[paramInt + 3] << 24 | (arrayOfByte[paramInt + 2] & 0xFF) << 16 | (arrayOfByte[paramInt + 1] & 0xFF) << 8);
  }
  
  @Override
  public long getLong(int paramInt) {
    byte[] arrayOfByte = this.array;
    // The last byte is cast without a mask because shifting by 56 discards its sign extension,
    // which keeps the sign of the result correct.
    return arrayOfByte[paramInt] & 0xFFL | (arrayOfByte[paramInt + 1] & 0xFFL) << 8L | (arrayOfByte[paramInt + 2] & 0xFFL) << 16L | (arrayOfByte[paramInt + 3] & 0xFFL) << 24L | (arrayOfByte[paramInt + 4] & 0xFFL) << 32L | (arrayOfByte[paramInt + 5] & 0xFFL) << 40L | (arrayOfByte[paramInt + 6] & 0xFFL) << 48L | (long)arrayOfByte[paramInt + 7] << 56L;
  }
  
  @Override
  public short getShort(int paramInt) {
    byte[] arrayOfByte = this.array;
    // The cast to short drops the sign-extended bits above bit 15; bytes FF 7F give 0x7FFF, which
    // is 32767.
    return (short)(arrayOfByte[paramInt] & 0xFF | arrayOfByte[paramInt + 1] << 8);
  }
  
  @Override
  public boolean getBoolean(int paramInt) {
    return (this.array[paramInt] != 0);
  }
  
  // Grows the backing array so that it is longer than paramInt.
  @Override
  public boolean getBooleanAt(int paramInt) {
    byte[] arrayOfByte = this.array;
    if (arrayOfByte.length > paramInt)
      return true; 
    int length = arrayOfByte.length;
    // The new length is the larger of paramInt + 1 and one and a half times the old length. For
    // length 10 and request 12 that is max(13, 15) = 15. For an empty array the second term is 0,
    // so paramInt + 1 is used.
    this.array = Arrays.copyOf(arrayOfByte, Math.max(paramInt + 1, length + (length >> 1)));
    return true;
  }
  
  @Override
  public void putBytes(byte[] paramArrayOfbyte, int paramInt1, int paramInt2) {
    // Copies paramInt2 bytes from the source, starting at its offset paramInt1, into the buffer at
    // position, then advances position past them.
    putBytesAt(this.position, paramArrayOfbyte, paramInt1, paramInt2);
    this.position += paramInt2;
  }
  
  @Override
  public void putFloatAt(int paramInt, float paramFloat) {
    getBooleanAt(paramInt + 4);
    int i = Float.floatToRawIntBits(paramFloat);
    byte[] arrayOfByte = this.array;
    arrayOfByte[paramInt] = (byte)(i & 0xFF);
    arrayOfByte[paramInt + 1] = (byte)(i >> 8 & 0xFF);
    arrayOfByte[paramInt + 2] = (byte)(i >> 16 & 0xFF);
    arrayOfByte[paramInt + 3] = (byte)(i >> 24 & 0xFF);
  }
  
  @Override
  public void putBytesAt(int paramInt1, byte[] paramArrayOfbyte, int paramInt2, int paramInt3) {
    getBooleanAt(paramInt1 + paramInt3);
    // The array is already grown, so only a bad source range or negative length can make
    // System.arraycopy throw here.
    System.arraycopy(paramArrayOfbyte, paramInt2, this.array, paramInt1, paramInt3);
  }
  
  @Override
  public void putBoolean(boolean paramBoolean) {
    putBooleanAt(this.position, paramBoolean);
    this.position++;
  }
  
  @Override
  public void putDouble(double paramDouble) {
    putDoubleAt(this.position, paramDouble);
    this.position += 8;
  }
  
  @Override
  public void putFloat(float paramFloat) {
    putFloatAt(this.position, paramFloat);
    this.position += 4;
  }
  
  @Override
  public void putInt(int paramInt) {
    putIntAt(this.position, paramInt);
    this.position += 4;
  }
  
  @Override
  public void putLong(long paramLong) {
    putLongAt(this.position, paramLong);
    this.position += 8;
  }
  
  @Override
  public void putShort(short paramShort) {
    putShortAt(this.position, paramShort);
    this.position += 2;
  }
  
  @Override
  public byte[] getArray() {
    return this.array;
  }
  
  @Override
  public void putByte(byte paramByte) {
    putByteAt(this.position, paramByte);
    this.position++;
  }
  
  @Override
  public void putShortAt(int paramInt, short paramShort) {
    getBooleanAt(paramInt + 2);
    byte[] arrayOfByte = this.array;
    arrayOfByte[paramInt] = (byte)(paramShort & 0xFF);
    arrayOfByte[paramInt + 1] = (byte)(paramShort >> 8 & 0xFF);
  }
  
  @Override
  public String getString(int paramInt1, int paramInt2) {
    // Decoding of the given range of the backing array is left entirely to
    // ByteDecoder.decodeString.
    return ByteDecoder.decodeString(this.array, paramInt1, paramInt2);
  }
  
  @Override
  public void putLongAt(int paramInt, long paramLong) {
    getBooleanAt(paramInt + 8);
    int i = (int)paramLong;
    byte[] arrayOfByte = this.array;
    arrayOfByte[paramInt] = (byte)(i & 0xFF);
    arrayOfByte[paramInt + 1] = (byte)(i >> 8 & 0xFF);
    arrayOfByte[paramInt + 2] = (byte)(i >> 16 & 0xFF);
    arrayOfByte[paramInt + 3] = (byte)(i >> 24 & 0xFF);
    i = (int)(paramLong >> 32L);
    arrayOfByte[paramInt + 4] = (byte)(i & 0xFF);
    arrayOfByte[paramInt + 5] = (byte)(i >> 8 & 0xFF);
    arrayOfByte[paramInt + 6] = (byte)(i >> 16 & 0xFF);
    arrayOfByte[paramInt + 7] = (byte)(i >> 24 & 0xFF);
  }
  
  @Override
  public void putIntAt(int paramInt1, int paramInt2) {
    getBooleanAt(paramInt1 + 4);
    byte[] arrayOfByte = this.array;
    arrayOfByte[paramInt1] = (byte)(paramInt2 & 0xFF);
    arrayOfByte[paramInt1 + 1] = (byte)(paramInt2 >> 8 & 0xFF);
    arrayOfByte[paramInt1 + 2] = (byte)(paramInt2 >> 16 & 0xFF);
    arrayOfByte[paramInt1 + 3] = (byte)(paramInt2 >> 24 & 0xFF);
  }
  
  public ByteArrayDataBuffer(int paramInt) {
    this(new byte[paramInt]);
  }
  
  /**
   * The caller's array is kept as is, not copied, and writes start at index 0, overwriting what it
   * holds.
   */
  public ByteArrayDataBuffer(byte[] paramArrayOfbyte) {
    this.array = paramArrayOfbyte;
    this.position = 0;
  }
  
  /**
   * Starting at paramInt lets relative writes append after data already in the array.
   */
  public ByteArrayDataBuffer(byte[] paramArrayOfbyte, int paramInt) {
    this.array = paramArrayOfbyte;
    this.position = paramInt;
  }
  
  public ByteArrayDataBuffer() {
    this(10);
  }
}
