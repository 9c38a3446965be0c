/*
 * Singleton datatype named "IDREF" with a fixed kind of 2; deserialized copies resolve back to
 * INSTANCE.
 */
package unnamed;

public class IdRefType extends NamedDatatype {
    private static final long serialVersionUID = 1L;
    public static final IdRefType INSTANCE = new IdRefType();

    protected IdRefType() {
        super("IDREF");
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    protected Object readResolve() {
        return INSTANCE;
    }
}
