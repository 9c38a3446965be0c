/*
 * Singleton format named "time" that supplies its pattern to AbstractFormat.
 */
package unnamed;

public class TimeFormat extends AbstractFormat {

  public static final TimeFormat INSTANCE = new TimeFormat();

  private static final long serialVersionUID = 1L;

  /**
   * Private so INSTANCE stays the only instance.
   */
  private TimeFormat() {
    super("time");
  }

  @Override
  protected final String getFormat() {
    return "%h:%m:%s%z";
  }
}
