/*
 * Defines a singleton datatype that accepts every input string, reads each one as the ErrorType
 * instance itself and formats any value as an empty string.
 */
package unnamed;

/**
 * Datatype for 'error' type
 */
public class ErrorType extends AbstractDatatype {

  private static final long serialVersionUID = 1L;

  /**
   * Singleton instance
   */
  public static final ErrorType INSTANCE = new ErrorType();

  protected ErrorType() {
    super("error");
  }

  @Override
  public int getErrorCode(String s) {
    return 0;
  }

  @Override
  public String format(Object o, Transformer transformer)
    throws IllegalArgumentException {
    return "";
  }

  @Override
  @SuppressWarnings("rawtypes")
  public Class getValueClass() {
    return getClass();
  }

  @Override
  public SimpleTypeDefinition getBaseType() {
    return AnySimpleType.INSTANCE;
  }

  @Override
  protected Object readValue(String value, Parameter para) {
    // The parsed value is the singleton type object, which is why getValueClass returns this
    // class.
    return this;
  }

  @Override
  protected boolean isValid(String value, Parameter para) {
    return true;
  }

}
