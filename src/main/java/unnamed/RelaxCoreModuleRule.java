/*
 * Creates a ConfigurableNode carrying the stored base URI for a relaxCore "module" element and
 * returns null for any other element; onFinish has the ModuleReader finish the module before the
 * base class's own finish runs.
 */
package unnamed;

class RelaxCoreModuleRule extends ElementBuilder {
    protected final String baseUri;

    RelaxCoreModuleRule(String baseUri) {
        this.baseUri = baseUri;
    }

    @Override
    protected StateHandler createHandler(AttributeSet2 attrs) {
        if (attrs.namespaceUri.equals("http://www.xml.gr.jp/xmlns/relaxCore") && attrs.localName.equals("module")) {
            return new ConfigurableNode(this.baseUri);
        } else {
            return null;
        }
    }

    @Override
    protected void onFinish() {
        ((ModuleReader) this.reader).finishModule();
        super.onFinish();
    }
}
