package unnamed;

/**
 * A section of a 64-bit ELF file, named by the header that opened it, the section header table
 * offset and its index there.
 */
public class ElfSectionReader extends ElfModel.ElfSection {
    private final ElfReader reader;
    private final ElfModel.ElfHeaderBase header;
    private final long offset;
    private final int index;

    public ElfSectionReader(ElfReader reader, ElfModel.ElfHeaderBase header, long offset,
        int index) {
        this.reader = reader;
        this.header = header;
        this.offset = offset;
        this.index = index;
    }
}
