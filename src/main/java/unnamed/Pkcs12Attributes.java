/*
 * Static factory that wraps the JDK PKCS12Attribute name and value constructor.
 */
package unnamed;

import java.security.PKCS12Attribute;

public final class Pkcs12Attributes {
    public static PKCS12Attribute create(String name, String value) {
        return new PKCS12Attribute(name, value);
    }
}
