package unnamed;

/**
 * A symbol of a 64-bit ELF file, named by the header that opened it and its index.
 */
public class ElfSymbolReader extends ElfModel.ElfSymbol {
    private final ElfReader reader;
    private final ElfModel.ElfHeaderBase header;
    private final long index;

    public ElfSymbolReader(ElfReader reader, ElfModel.ElfHeaderBase header, long index) {
        this.reader = reader;
        this.header = header;
        this.index = index;
    }
}
