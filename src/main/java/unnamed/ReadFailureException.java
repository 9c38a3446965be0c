/*
 * An IoFailureException subtype built from either a message or a wrapped IOException, each passed
 * straight to the superclass.
 */
package unnamed;

import java.io.IOException;

public class ReadFailureException  extends IoFailureException
{
    public ReadFailureException(
        String message)
    {
        super(message);
    }

    public ReadFailureException(
        IOException ex)
    {
        super(ex);
    }
}
