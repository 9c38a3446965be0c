/*
 * Builds a ModuleState only for a "module" element in the relaxCore namespace; every other child
 * element yields null.
 */
package unnamed;

class ModuleElementFactory extends ElementBuilder{
    @Override
    protected StateHandler createChildElement(AttributeSet2 atts) {
        String ns = atts.namespaceUri;
            
        if (ns.equals("http://www.xml.gr.jp/xmlns/relaxCore")
        && atts.localName.equals("module"))
            return new ModuleState(((SchemaReader) context)
                    .grammar.module);
        return null;
    }
}
