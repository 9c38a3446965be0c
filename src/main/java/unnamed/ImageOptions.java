package unnamed;

/**
 * Holds options for an image: render options, callback, label,
 * padding, tag and margin.
 */
public class ImageOptions {

    StyleParser.RuleSet renderOptions = null;
    ImageCallback callback = null;
    String label = null;
    Layout.Insets padding = null;
    String tag = null;
    Layout.Insets margin = null;

    /**
     * Same as the no-argument constructor, with every option unset.
     */
    public static ImageOptions create(){
      return new ImageOptions();
    }

    public ImageOptions() {
    }

    /**
     * Makes a copy of a given {@link ImageOptions}; the label is not copied.
     * @param other  the options to copy, may be null
     */
    public ImageOptions(ImageOptions other) {
        // A null source leaves every option unset, the same as the no-argument constructor.
        if (other == null) {
            return;
        }
        // The copy shares references: render options, callback, padding and margin objects are the
        // same instances as in the source, so changing one changes both.
        this.renderOptions = other.renderOptions;
        this.callback = other.callback;
        this.padding = other.padding;
        this.tag = other.tag;
        this.margin = other.margin;
    }

    public ImageOptions setMargin(float top, float right, float bottom, float left) {
        // Replaces any earlier margin; hasMargin() is true afterwards even when all four values
        // are zero.
        this.margin = new Layout.Insets(top, right, bottom, left);
        return this;
    }

    public boolean hasMargin() {
        return (this.margin != null);
    }

    /**
     * Add padding.
     *
     * @param top  top padding
     * @param right  right padding
     * @param bottom bottom padding
     * @param left  left padding
     * @return  this object for method chaining
     */
    public ImageOptions setPadding(float top, float right, float bottom, float left) {
        this.padding = new Layout.Insets(top, right, bottom, left);
        return this;
    }

    public boolean hasPadding() {
        return (this.padding != null);
    }

    /**
     * Sets the tag.
     *
     * @param tag  the tag to be set.
     * @return  this object for method chaining
     */
    public ImageOptions setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public boolean hasTag() {
        return (this.tag != null);
    }

    /**
     * Parses the given string into render options.
     * @param renderOptions RenderOptions string to add to the options
     * @return this object for method chaining
     */
    public ImageOptions setRenderOptions(String renderOptions) {
        StyleParser parser = new StyleParser(StyleParser.Source.RenderOptions);
        // Each call replaces the earlier rule set; rules from repeated calls are not merged.
        this.renderOptions = parser.parse(renderOptions);
        return this;
    }

    public boolean hasRenderOptions() {
        // A parsed rule set with no rules counts as having no render options.
        return ((this.renderOptions != null) && this.renderOptions.ruleCount() > 0);
    }

    /**
     * Sets the callback.
     * @param callback callback to add to the options
     * @return  this object for method chaining
     */
    public ImageOptions setCallback(ImageCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean hasCallback() {
        return (this.callback != null);
    }

    /**
     * Sets the label.
     * @param label the label to add to the options
     * @return  this object for method chaining
     */
    public ImageOptions setLabel(String label) {
        this.label = label;
        return this;
    }

    public boolean hasLabel() {
        return (this.label != null);
    }
}
