package unnamed;

/**
 * Settings of a stream factory: the parser, generator and mode features as flag masks.
 */
public abstract class ParserConfig {
    protected final int _parserFlags;

    protected final int _generatorFlags;

    protected final int _modeFlags;

    protected ParserConfig(int parserFlags, int generatorFlags, int modeFlags) {
        this._parserFlags = parserFlags;
        this._generatorFlags = generatorFlags;
        this._modeFlags = modeFlags;
    }

    /**
     * Switches of how a stream factory parses. Each feature is one bit of a flag mask; none is
     * listed here.
     */
    public enum Feature {
        ;

        private final boolean enabledByDefault;

        Feature(boolean enabledByDefault) {
            this.enabledByDefault = enabledByDefault;
        }

        /** The mask of the features that are on by default. */
        public static int collectDefaults() {
            int flags = 0;
            for (Feature f : values()) {
                if (f.enabledByDefault) {
                    flags |= f.getMask();
                }
            }
            return flags;
        }

        /** The bit of this feature in a flag mask. */
        public int getMask() {
            return 1 << ordinal();
        }
    }
}
