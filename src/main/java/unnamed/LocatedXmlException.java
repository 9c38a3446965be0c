/*
 * An XML stream exception that carries a message and a stream Location.
 */
package unnamed;

import javax.xml.stream.Location;

public class LocatedXmlException
    extends XmlStreamException
{
    public LocatedXmlException(String msg, Location loc)
    {
        super(msg, loc);
    }
}
