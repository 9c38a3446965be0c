/*
 * Holds the identifiers of an external entity and opens its content, using whatever the resolver
 * returns or, when it returns null, opening the system identifier as a URL; a relative system
 * identifier makes the URL constructor fail.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class ExternalEntity extends Entity {
   String systemId;
   String publicId;
   String baseUri;

   public ExternalEntity(XmlElementInfo parent) {

   }

   public InputSource resolve(EntityResolver resolver) throws
         IOException, SAXException {
      InputSource retval = resolver.resolveEntity(publicId, systemId);
      return retval != null ? retval
            : UrlUtil.openSource(new URL(systemId), false);
   }

}
