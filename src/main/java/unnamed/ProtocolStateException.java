/*
 * An IllegalStateException subtype that only carries a caller-supplied message.
 */
package unnamed;

public final class ProtocolStateException
    extends IllegalStateException
{
    private static final long serialVersionUID = 1644750035281290266L;

    public ProtocolStateException(
        String  message)
    {
        super(message);
    }
}
