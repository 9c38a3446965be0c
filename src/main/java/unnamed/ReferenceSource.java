package unnamed;

public class ReferenceSource extends AbstractNullOperator {
    /**
     * Looks up the node named by the "ref" parameter; falls back to
     * {@code BaseKey.EMPTY} when nothing is found.
     */
    @Override
    protected BaseKey resolveReference() {
        SaxXmlReader parent = (SaxXmlReader)source;
        // A missing "ref" parameter is a hard Error, not a null result.
        if (!params.has("ref")) {
            throw new Error();
        }
        BaseKey refStream = parent.findReference(params, "ref", new SaxXmlReader.ValueExtractor() {
            @Override
            public ReferenceValue extract(ReferenceNode rn) {
                return rn.config;
            }
        });

        // Only a lookup that finds nothing falls back to BaseKey.EMPTY, so this method never
        // returns null.
        if (refStream == null) {
            refStream = BaseKey.EMPTY;
        }
        return refStream;
    }
}
