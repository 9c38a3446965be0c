/*
 * SAX filter that passes parse events to a SchemaRegistry as its content handler. getSchema wraps
 * the registry's RelaxNG result in a ConfiguredDocumentParser, or returns null when there is none.
 */
package unnamed;

import org.xml.sax.helpers.XMLFilterImpl;

public class SchemaXmlFilter extends XMLFilterImpl implements SchemaSource {
   private final SchemaRegistry handler;

   public SchemaXmlFilter(SchemaRegistry handler) {
      this.handler = handler;
      this.setContentHandler(handler);
   }

   @Override
   public final ParsedSchema getSchema() {
      RelaxNGSchema schema = this.handler.getResultSchema();
      return schema == null ? null : new ConfiguredDocumentParser(schema);
   }
}
