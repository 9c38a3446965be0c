/*
 * Reads the 64-bit ELF file header through ElfReader in the byte order the caller chose and stores
 * the fields in the inherited header. It then acts as the shared header for the section, segment
 * and symbol readers it creates over the same reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader64 extends ElfModel.ElfHeaderBase {
   private final ElfReader reader;

   public ElfHeader64(boolean bigEndian, ElfReader reader) throws IOException {
      this.bigEndian = bigEndian;
      this.reader = reader;
      // Eight bytes fit the widest read here, a long. The one buffer and its byte order are reused
      // for every field.
      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      // Field offsets of the 64-bit ELF file header
      this.type = reader.readShort(buffer, 16L);
      // The machine, version and entry-point fields between the type and the program header offset
      // are skipped. Only the type, table offsets, entry sizes, counts and section-name index are
      // kept.
      this.programHeaderOffset = reader.readLong(buffer, 32L);
      this.sectionHeaderOffset = reader.readLong(buffer, 40L);
      this.programHeaderEntrySize = reader.readShort(buffer, 54L);
      this.programHeaderCount = reader.readShort(buffer, 56L);
      this.sectionHeaderEntrySize = reader.readShort(buffer, 58L);
      this.sectionHeaderCount = reader.readShort(buffer, 60L);
      this.sectionNameTableIndex = reader.readShort(buffer, 62L);
   }

   @Override
   public ElfModel.ElfSection openSection(long offset, int index) throws IOException {
      return new ElfSectionReader(this.reader, this, offset, index);
   }

   @Override
   public ElfModel.ElfSegment openSegment(int index) throws IOException {
      return new ElfSegmentReader(this.reader, this, index);
   }

   @Override
   public ElfModel.ElfSymbol openSymbol(long index) throws IOException {
      return new ElfSymbolReader(this.reader, this, index);
   }
}
