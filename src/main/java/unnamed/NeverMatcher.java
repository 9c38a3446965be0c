/*
 * Gives a shared transition whose matches returns false for every element, and a factory whose
 * create returns that same instance whatever the source or flag. Both shared objects are cast to
 * any R.
 */
package unnamed;

public class NeverMatcher<R> implements ResourceTransition<R> {
  static final NeverMatcher<?> NEVER = new NeverMatcher<>();
  private static final Creator<?> NEVER_FACTORY = new NeverFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> Creator<R> neverFactory() {
    return (Creator<R>) NEVER_FACTORY;
  }

  @SuppressWarnings("unchecked")
  public static <R> ResourceTransition<R> neverMatcher() {
    return (ResourceTransition<R>) NEVER;
  }

  @Override
  public boolean matches(Object element, ResourceTransition.ViewAdapter context) {
    return false;
  }

  public static class NeverFactory<R> implements Creator<R> {

    @Override
    public ResourceTransition<R> create(DataSource source, boolean flag) {
      return neverMatcher();
    }
  }
}
