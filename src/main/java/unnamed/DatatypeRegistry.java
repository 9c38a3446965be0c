/*
 * Caches datatype libraries by namespace URI, creating the XML Schema library on the first request
 * for its datatypes namespace and accepting any other library through explicit registration.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DatatypeRegistry implements Serializable {

    private final Map libraries = new HashMap();


    public DatatypeRegistry() {
    }

    public DatatypeLibrary getLibrary(String namespaceUri) {
        DatatypeLibrary library = (DatatypeLibrary) libraries.get(namespaceUri);
        if(library != null){
            return library;
        }

        // create the library based on the namespaceUri
        if(namespaceUri.equals("http://www.w3.org/2001/XMLSchema-datatypes")) {
            library = new XmlSchemaLibrary();
            libraries.put("http://www.w3.org/2001/XMLSchema-datatypes", library);
            // map the XML Schema namespace to the same library
            libraries.put("http://www.w3.org/2001/XMLSchema", library);
        }

        return library;
    }

    public void registerLibrary(String namespaceUri, DatatypeLibrary library) {
        libraries.put(namespaceUri, library);
    }
}
