/*
 * An HttpStatusException2 subtype whose two constructors pass status and error details unchanged
 * to the superclass.
 */
package unnamed;

public class ConfigException extends HttpStatusException2 {
    public ConfigException(int status, ErrorCode code) {
        super(status, code);
    }

    public ConfigException(int status, String code, String reason, String trace) {
        super(status, code, reason, trace);
    }

    private static final long serialVersionUID = -4534135731399415438L;
}
