/*
 * Models an external general entity declaration. writeTo serializes it in DTD ENTITY syntax with a
 * PUBLIC or SYSTEM identifier. expandEntity passes the declaration's location, name and
 * identifiers to EntityExpander.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import javax.xml.stream.Location;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamException;

public class GeneralEntityDecl extends EntityDeclarationBase
{
    public GeneralEntityDecl(Location loc, String entityName,
                             URL ctxt, String pubId, String sysId)
    {
        super(loc, entityName, ctxt, pubId, sysId);
    }

    @Override
    public void writeTo(Writer w) throws IOException
    {
        // Example: name foo, public ID P and system ID s.dtd give <!ENTITY foo PUBLIC "P"
        // "s.dtd">; without a public ID the result is <!ENTITY foo SYSTEM "s.dtd">.
        w.write("<!ENTITY ");
        w.write(mName);
        w.write(' ');
        String pub = getPublicId();
        if (pub != null) {
            w.write("PUBLIC \"");
            w.write(pub);
            w.write("\" ");
        } else {
            w.write("SYSTEM ");
        }
        w.write('"');
        w.write(getSystemId());
        w.write("\">");
    }

    @Override
    public String getNotationName() { return null; }

    @Override
    public ParsedEntity expandEntity(ParsedEntity parent,
                                  XMLResolver res, ParseContext parseContext, int bufSize)
        throws IOException, XMLStreamException

    {
        // Zero is treated as unspecified and replaced by 256.
        if (bufSize == 0) {
            bufSize = 256;
        }
        return EntityExpander.expand(parent, mLocation, mName,
                                                getPublicId(), getSystemId(),
                                                res, parseContext, bufSize);
    }

    @Override
    public boolean isExternal() { return true; }
}
