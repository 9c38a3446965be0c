package unnamed;

/**
 * Base builder that collects feature bit masks, a backend and a schema
 * for building instances of {@code F}.
 */
public abstract class ConfigBuilder2<F extends ParserConfig,
        B extends ConfigBuilder2<F, B>>
{
    /**
     * Default set of {@link ParserConfig.Feature}s that are enabled.
     */
    protected static final int DEFAULT_PARSER_FLAGS = ParserConfig.Feature.collectDefaults();

    /**
     * Default set of {@link ParserContext.Feature}s that are enabled.
     */
    protected static final int DEFAULT_GENERATOR_FLAGS = ParserContext.Feature.collectDefaults();

    /**
     * Default set of {@link JsonGenerator.Feature}s that are enabled.
     */
    protected static final int DEFAULT_MODE_FLAGS = JsonGenerator.Feature.collectDefaults();

    /**
     * Backend and schema stay null until set; the getters then return null.
     */
    protected Backend _backend;

    protected Schema _schema;

    /**
     * With the no-argument constructor, each mask starts from the defaults of its feature type.
     */
    protected int _parserFeatures = DEFAULT_PARSER_FLAGS;

    protected int _generatorFeatures = DEFAULT_GENERATOR_FLAGS;

    protected int _modeFeatures = DEFAULT_MODE_FLAGS;

    /*
        /**********************************************************************
        /* Constructors, accessors
        /**********************************************************************
     */

    protected ConfigBuilder2() {
    }

    /**
     * Initializes this builder instance with the specified feature masks.
     *
     * @param parserFeatures
     * @param generatorFeatures
     * @param modeFeatures
     */
    protected ConfigBuilder2(int parserFeatures, int generatorFeatures, int modeFeatures) {
        // The given masks replace the defaults entirely; nothing is merged.
        _parserFeatures = parserFeatures;
        _generatorFeatures = generatorFeatures;
        _modeFeatures = modeFeatures;
    }

    /**
     * Initializes this builder instance with the feature masks of the given
     * instance.
     *
     * @param baseSettings
     */
    protected ConfigBuilder2(ParserConfig baseSettings) {
        // Only the three masks are copied; backend and schema stay null until set.
        this(baseSettings._parserFlags,  baseSettings._generatorFlags, baseSettings._modeFlags);
    }

    /**
     * Method for accessing defined backend; if none, null is returned.
     *
     * @return configured backend
     */
    public Backend getBackend() {
        return _backend;
    }

    /**
     * Method for getting currently configured parser features.
     *
     * @return Bit mask of parser features
     * @see ParserConfig.Feature
     */
    public int getParserFeatures() {
        return _parserFeatures;
    }

    /**
     * Method for getting currently configured generator features.
     *
     * @return Bit mask of generator features
     * @see ParserContext.Feature
     */
    public int getGeneratorFeatures() {
        return _generatorFeatures;
    }

    /**
     * Method for getting currently configured mode features.
     *
     * @return Bit mask of mode features
     * @see JsonGenerator.Feature
     */
    public int getModeFeatures() {
        return _modeFeatures;
    }

    /**
     * @return configured schema; if none, null
     */
    public Schema getSchema() {
        return _schema;
    }

    @SuppressWarnings("unchecked")
    protected final B self() {
        // The cast is unchecked and only correct when a subclass names itself as B, as in class X
        // extends ConfigBuilder2<F, X>. Otherwise the error shows up at the caller that uses the
        // returned builder.
        return (B) this;
    }

    /**
     * Builds the configured instance.
     */
    public abstract F build();

    /*
        /**********************************************************************
        /* Configuring features
        /**********************************************************************
     */

    public B setBackend(Backend backend) {
        _backend = backend;
        return self();
    }

    public B setSchema(Schema schema) {
        _schema = schema;
        return self();
    }

    /**
     * A null mode is ignored here, while the public enable and disable methods throw
     * NullPointerException on null.
     */
    protected void applyMode(JsonGenerator.Feature mode) {
        if (mode != null) {
            _modeFeatures |= mode.getMask();
        }
    }

    protected void clearMode(JsonGenerator.Feature mode) {
        if (mode != null) {
            // Clearing with and-not removes only this feature's bits: modes 0b0110 with mask
            // 0b0100 give 0b0010.
            _modeFeatures &= ~mode.getMask();

        }
    }

    protected void clearGeneratorFeature(ParserContext.Feature feature) {
        if (feature != null) {
            _generatorFeatures &= ~feature.getMask();
        }
    }

    protected void applyGeneratorFeature(ParserContext.Feature feature) {
        if (feature != null) {
            _generatorFeatures |= feature.getMask();
        }
    }

    /**
     * Enables the given mode features.
     *
     * @param feature  Feature to enable
     * @param otherFeatures  Further features to enable
     * @return This builder instance for method chaining
     */
    public B enableModeFeatures(ModeFeature feature, ModeFeature... otherFeatures) {
        // The first feature is required, so a null feature or a null array throws
        // NullPointerException. Enabling a feature that is already set changes nothing.
        _modeFeatures |= feature.mappedFeature().getMask();
        for (ModeFeature f : otherFeatures) {
            _modeFeatures |= f.mappedFeature().getMask();
        }
        return self();
    }

    /**
     * Disables the given mode features.
     *
     * @param feature  Feature to disable
     * @param otherFeatures  Further features to disable
     * @return This builder instance for method chaining
     */
    public B disableModeFeatures(ModeFeature feature, ModeFeature... otherFeatures) {
        // Disabling a feature that is already clear leaves the mask unchanged.
        _modeFeatures &= ~feature.mappedFeature().getMask();
        for (ModeFeature f : otherFeatures) {
            _modeFeatures &= ~f.mappedFeature().getMask();
        }
        return self();
    }

    /**
     * Enables the given generator features.
     *
     * @param feature  Feature to enable
     * @param otherFeatures  Further features to enable
     * @return This builder instance for method chaining
     */
    public B enableGeneratorFeatures(GeneratorFeature feature, GeneratorFeature... otherFeatures) {
        // GeneratorFeature values are stored through their mapped ParserContext.Feature mask, so
        // the mask can be read with ParserContext.Feature values.
        _generatorFeatures |= feature.mappedFeature().getMask();
        for (GeneratorFeature f : otherFeatures) {
            _generatorFeatures |= f.mappedFeature().getMask();
        }
        return self();
    }

    /**
     * Disables the given generator features.
     *
     * @param feature  Feature to disable
     * @param otherFeatures  Further features to disable
     * @return This builder instance for method chaining
     */
    public B disableGeneratorFeatures(GeneratorFeature feature, GeneratorFeature... otherFeatures) {
        _generatorFeatures &= ~feature.mappedFeature().getMask();
        for (GeneratorFeature f : otherFeatures) {
            _generatorFeatures &= ~f.mappedFeature().getMask();
        }
        return self();
    }

    /**
     * Enables or disables the given mode feature.
     *
     * @param feature  Feature to change
     * @param state  Whether to activate ({@code true}) or deactivate ({@code false}) feature
     * @return This builder instance for method chaining
     */
    public B configureMode(ModeFeature feature, boolean state) {
        // Delegates to enableMode and disableMode, so a subclass that overrides them changes this
        // method too.
        return (state) ? enableMode(feature) : disableMode(feature);
    }

    /**
     * Enables the given mode feature.
     *
     * @param feature  Feature to enable
     * @return This builder instance for method chaining
     */
    public B enableMode(ModeFeature feature) {
        _modeFeatures |= feature.mappedFeature().getMask();
        return self();
    }

    /**
     * Disables the given mode feature.
     *
     * @param feature  Feature to disable
     * @return This builder instance for method chaining
     */
    public B disableMode(ModeFeature feature) {
        _modeFeatures &= ~feature.mappedFeature().getMask();
        return self();
    }

    /**
     * Method for enabling or disabling specified parser feature (check
     * {@link ParserConfig.Feature} for list of features)
     *
     * @param f
     * @param state
     */
    public B configureParserFeature(ParserConfig.Feature f, boolean state) {
        // Delegates to enableParserFeature and disableParserFeature, so overrides of those apply
        // here as well.
        return (state) ? enableParserFeature(f) : disableParserFeature(f);
    }

    /**
     * Method for enabling specified parser feature (check {@link ParserConfig.Feature}
     * for list of features)
     *
     * @param f
     */
    public B enableParserFeature(ParserConfig.Feature f) {
        _parserFeatures |= f.getMask();
        return self();
    }

    /**
     * Method for disabling specified parser feature (check {@link ParserConfig.Feature}
     * for list of features)
     *
     * @param f
     */
    public B disableParserFeature(ParserConfig.Feature f) {
        _parserFeatures &= ~f.getMask();
        return self();
    }

    /**
     * Method for enabling or disabling specified generator feature
     *
     * @param f
     * @param state
     */
    public B configureGeneratorFeature(GeneratorFeature f, boolean state) {
        // Delegates to enableGeneratorFeature and disableGeneratorFeature, so overrides of those
        // apply here as well.
        return (state) ? enableGeneratorFeature(f) : disableGeneratorFeature(f);
    }

    /**
     * Method for enabling specified generator feature
     *
     * @param f
     */
    public B enableGeneratorFeature(GeneratorFeature f) {
        _generatorFeatures |= f.mappedFeature().getMask();
        return self();
    }

    /**
     * Method for disabling specified generator feature
     *
     * @param f
     */
    public B disableGeneratorFeature(GeneratorFeature f) {
        _generatorFeatures &= ~f.mappedFeature().getMask();
        return self();
    }


    /*
        /**********************************************************************
        /* Methods that reject features not supported by this backend
        /**********************************************************************
     */

    /**
     * Note: overridable method
     */
    public B rejectFeature(JsonInputFeature feature, boolean state) {
        // Always throws IllegalArgumentException, whatever the state. The return type B lets an
        // override return self() and keep the chain going.
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature(JsonInputFeature feature) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature(JsonInputFeature feature, JsonInputFeature... otherFeatures) {
        // Only the first feature is named in the error; the others are never checked.
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature(JsonOutputFeature feature, boolean state) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature(JsonOutputFeature feature) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature(JsonOutputFeature feature, JsonOutputFeature... otherFeatures) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature2(JsonInputFeature feature) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature2(JsonInputFeature feature, JsonInputFeature... otherFeatures) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature2(JsonOutputFeature feature) {
        return unsupportedFeature(feature);
    }

    /**
     * Note: overridable method
     */
    public B rejectFeature2(JsonOutputFeature feature, JsonOutputFeature... otherFeatures) {
        return unsupportedFeature(feature);
    }


    /*
        /**********************************************************************
        /* Internal methods
        /**********************************************************************
     */

    private B unsupportedFeature(Object feature) {
        // The message names the feature's class and value. A null feature fails earlier, in
        // getClass(), with NullPointerException instead.
        throw new IllegalArgumentException("Feature " + feature.getClass().getName() + "#"
                + feature.toString() + " not supported for non-JSON backend");
    }

}
