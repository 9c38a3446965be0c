/*
 * Write interface over ValueSink for primitive values and byte ranges. Each type has a sequential
 * put form and an indexed putAt form, alongside size and capacity. Booleans are the only values
 * that can be read back, through getBooleanAt.
 */
package unnamed;

interface DataWriter extends ValueSink {
   @Override
   int size();

   int capacity();

   void putBooleanAt(int index, boolean b);

   boolean getBooleanAt(int index);

   void putBytes(byte[] bytes, int offset, int length);

   void putFloatAt(int index, float f);

   void putBytesAt(int index, byte[] bytes, int offset, int length);

   void putBoolean(boolean b);

   void putDouble(double d);

   void putFloat(float f);

   void putInt(int i);

   void putLong(long l);

   void putShort(short s);

   void putByte(byte b);

   void putShortAt(int index, short s);

   void putLongAt(int index, long l);

   void putIntAt(int index, int i);

   void putDoubleAt(int index, double d);

   void putByteAt(int index, byte b);
}
