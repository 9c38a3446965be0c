/*
 * Registered as a service provider for XMLValidationSchemaFactory, it builds RELAX NG validation
 * schemas. createSchema loads the grammar from an InputSource through RelaxNGLoader with a new SAX
 * parser factory and wraps it for validation. On failure it throws XMLStreamException carrying the
 * loader's error text.
 */
package unnamed;

import aQute.bnd.annotation.spi.ServiceProvider;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.validation.XMLValidationSchema;
import org.codehaus.stax2.validation.XMLValidationSchemaFactory;
import org.xml.sax.InputSource;

@ServiceProvider(XMLValidationSchemaFactory.class)
public class RelaxNGSchemaFactory
   extends AbstractSchemaFactory {

   final protected SchemaParserFactory parser = new DefaultSchemaParserFactory();

   public RelaxNGSchemaFactory() {
      super(XMLValidationSchema.SCHEMA_ID_RELAXNG);
   }

   @Override
   protected XMLValidationSchema createSchema(InputSource is, Object name) throws XMLStreamException {
      final SAXParserFactory fact = newSaxParserFactory();

      ErrorHolder holder = new ErrorHolder();
      RelaxNGSchema rngSchema = RelaxNGLoader.load(is, fact, holder);
      // A null schema means loading failed. The holder's message is appended when present, e.g.
      // "Failed to load RelaxNG schema from 'a.rng': <message>".
      if (rngSchema == null) {
         String msg = "Failed to load RelaxNG schema from '"+name+"'";
         String base = holder.message;
         if (base != null) {
            msg = msg +": " + base;
         }
         throw new XMLStreamException(msg);
      }

      return new RelaxNGValidationSchema(rngSchema);
   }
}
