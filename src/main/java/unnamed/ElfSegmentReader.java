package unnamed;

/**
 * A segment of a 64-bit ELF file, named by the header that opened it and its index in the
 * program header table.
 */
public class ElfSegmentReader extends ElfModel.ElfSegment {
    private final ElfReader reader;
    private final ElfModel.ElfHeaderBase header;
    private final int index;

    public ElfSegmentReader(ElfReader reader, ElfModel.ElfHeaderBase header, int index) {
        this.reader = reader;
        this.header = header;
        this.index = index;
    }
}
