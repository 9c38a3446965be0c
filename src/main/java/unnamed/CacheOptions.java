/*
 * Reads and writes one table in a ByteBuffer. Static helpers pass field values to a builder, and
 * createOptions runs the whole start, add and end sequence for seven slots. getRootAs finds the
 * table through the int at the buffer's position. The field getters look each field up through
 * fieldOffset and return 0, false or null when it yields 0. The nested vector builder binds
 * CacheOptions objects to tables reached through a vector.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Flat buffer table accessor with static helpers for building the table.
 */
public final class CacheOptions extends TableBase {

	public static void addIntSlot0(Ou30078u300708u3007 builder, int value) { builder.〇oOOo8(0, value, 0); }
	public static void addShortSlot4(Ou30078u300708u3007 builder, short value) { builder.oO0(4, value, 0); }
	public static void addIntSlot4(Ou30078u300708u3007 builder, int value) { builder.o8O(4, value, 4); }
	public static void addShortSlot2(Ou30078u300708u3007 builder, short value) { builder.oO0(2, value, 0); }
	public static void addShortSlot3(Ou30078u300708u3007 builder, short value) { builder.oO0(3, value, 0); }
	/**
	 * Pushes elements from the last index down, so {1, 2, 3} reaches the builder as 3, 2, 1. The
	 * returned int comes from the builder after all pushes.
	 */
	public static int createIntVector(Ou30078u300708u3007 builder, int[] values) { builder.o8O(4, values.length, 4); for (int i = values.length - 1; i >= 0; i--) builder.oo(values[i]); return builder.O8Oo0o080(); }
	public static void startOptions(Ou30078u300708u3007 builder) { builder.〇oo〇00o8(7); }
	public static int endOptions(Ou30078u300708u3007 builder) { return builder.OO888o〇(); }
	public static void addShortSlot5(Ou30078u300708u3007 builder, short value) { builder.oO0(5, value, 0); }
	public static void addBooleanSlot1(Ou30078u300708u3007 builder, boolean value) { builder.〇0〇oO08(1, value, false); }
	public static void addIntSlot6(Ou30078u300708u3007 builder, int value) { builder.〇〇0〇Oo8(6, value, 0); }
	public static final class CacheOptionsVectorBuilder extends Table2 {
		public CacheOptionsVectorBuilder assignVector(int opOffset, int opElementSize, ByteBuffer ucb) { bindVector(opOffset, opElementSize, ucb); return this; }
		/**
		 * Resolves the indirect offset stored at the element's position in vectorBuffer, then
		 * rebinds the given object to that table and returns it.
		 */
		public CacheOptions initFromOffset(CacheOptions CacheOptions, int opOffset) { return CacheOptions.initAt(TableBase.indirectOffset(elementOffset(opOffset), this.vectorBuffer), this.vectorBuffer); }
		public CacheOptions createFromOffset(int opOffset) { return initFromOffset(new CacheOptions(), opOffset); }
	}
	public static void validateVersion() { ModifierFlags.reset(); }
	public static CacheOptions getRootAs(ByteBuffer ucb) { return getRootAs(ucb, new CacheOptions()); }
	/**
	 * Sets the caller's buffer to little-endian order. The int at the current position is then
	 * read as an offset from that position, so position 8 holding 12 puts the table at 20.
	 */
	public static CacheOptions getRootAs(ByteBuffer ucb, CacheOptions ra_obj) { ucb.order(ByteOrder.LITTLE_ENDIAN); return (ra_obj.initAt(ucb.getInt(ucb.position()) + ucb.position(), ucb)); }
	/**
	 * Adds the int slots first, then the short slots, then the boolean, before closing the table.
	 * field_boolean1 goes to int slot 0 and field_int4 to slot 6.
	 */
	public static int createOptions(Ou30078u300708u3007 builder, int field_boolean1, boolean field_boolean6, short field_short2, short field_short3, short field_short4, short field_short5, int field_int4) {
		builder.〇oo〇00o8(7);
		CacheOptions.addIntSlot6(builder, field_int4);
		CacheOptions.addIntSlot0(builder, field_boolean1);
		CacheOptions.addShortSlot5(builder, field_short5);
		CacheOptions.addShortSlot4(builder, field_short4);
		CacheOptions.addShortSlot3(builder, field_short3);
		CacheOptions.addShortSlot2(builder, field_short2);
		CacheOptions.addBooleanSlot1(builder, field_boolean6);
		return CacheOptions.endOptions(builder);
	}

	public boolean getBooleanSlot6() {
		int o = fieldOffset(6);
		// Any nonzero byte reads as true.
		return o != 0 && byteBuffer.get(o + tablePosition) != 0;
	}

	public void assign(int _i, ByteBuffer _bb) { bind(_i, _bb); }

	public short getShortSlot8() {
		int o = fieldOffset(8);
		return o != 0 ? byteBuffer.getShort(o + tablePosition) : 0;
	}

	public NestedTable getTable() { return getTable(new NestedTable()); }

	public short getShortSlot14() {
		int o = fieldOffset(14);
		return o != 0 ? byteBuffer.getShort(o + tablePosition) : 0;
	}

	public CacheOptions initAt(int _i, ByteBuffer _bb) {
		assign(_i, _bb);
		return this;
	}

	/**
	 * Uses field offset 16 with 4-byte elements, the same offset getInts reads.
	 */
	public ByteBuffer getIntsAsByteBuffer() { return vectorAsByteBuffer(16, 4); }

	public ByteBuffer getIntsInByteBuffer(ByteBuffer ucb) { return vectorInByteBuffer(ucb, 16, 4); }

	public int getIntSlot4() {
		int o = fieldOffset(4);
		return o != 0 ? byteBuffer.getInt(o + tablePosition) : 0;
	}

	public short getShortSlot12() {
		int o = fieldOffset(12);
		return o != 0 ? byteBuffer.getShort(o + tablePosition) : 0;
	}

	public short getShortSlot10() {
		int o = fieldOffset(10);
		return o != 0 ? byteBuffer.getShort(o + tablePosition) : 0;
	}

	public int getInts(int j) {
		int o = fieldOffset(16);
		// j must lie between 0 and getIntsLength() minus 1, since the index is not checked here.
		// For example, j = 2 reads the int 8 bytes past the vector start.
		return o != 0 ? byteBuffer.getInt(vectorStart(o) + j * 4) : 0;
	}

	public int getIntsLength() {
		int o = fieldOffset(16);
		return o != 0 ? vectorLength(o) : 0;
	}

	public NestedTable getTable(NestedTable NestedTable) {
		int o = fieldOffset(16);
		return o != 0 ? NestedTable.attach(vectorStart(o), byteBuffer) : null;
	}
}
