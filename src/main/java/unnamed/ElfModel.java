package unnamed;

import java.io.IOException;

/**
 * The parts of an ELF file: its header, which opens sections, segments and symbols by position.
 */
public final class ElfModel {
    private ElfModel() {
    }

    /** The fields of an ELF file header, filled in by a reader for one ELF class. */
    public abstract static class ElfHeaderBase {
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameTableIndex;

        public abstract ElfSection openSection(long offset, int index) throws IOException;

        public abstract ElfSegment openSegment(int index) throws IOException;

        public abstract ElfSymbol openSymbol(long index) throws IOException;
    }

    /** A section of an ELF file. */
    public abstract static class ElfSection {
    }

    /** A segment (program header entry) of an ELF file. */
    public abstract static class ElfSegment {
    }

    /** A symbol table entry of an ELF file. */
    public abstract static class ElfSymbol {
    }
}
