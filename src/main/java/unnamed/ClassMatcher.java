/*
 * Builds matchers that test whether a class is one of some given classes or a subtype of one, and
 * of() picks the implementation from the array length. A null or empty array yields the shared ANY
 * instance, whose inherited matches returns false for every type. One class gets a single-class
 * matcher, and two or more get a matcher that scans the array.
 */
package unnamed;

import java.io.Serializable;

public class ClassMatcher implements Serializable
{
  private static final long serialVersionUID = 1L;
  protected static final ClassMatcher ANY = new ClassMatcher();


  public static ClassMatcher of(Class<?>[] types)
  {
    if(types == null) {
      return ANY;
    }
    switch(types.length) {
      case 0:
        return ANY;
      case 1:
        return new SingleClassMatcher(types[0]);
    }
    return new MultiClassMatcher(types);
  }


  public boolean matches(Class<?> type)
  {
    return false;
  }

  private static final class SingleClassMatcher extends ClassMatcher
  {
    private static final long serialVersionUID = 1L;
    private final Class<?> clazz;


    public SingleClassMatcher(Class<?> clazz)
    {
      this.clazz = clazz;
    }


    @Override public boolean matches(Class<?> type)
    {
      return (type == this.clazz || this.clazz.isAssignableFrom(type));
    }
  }


  private static final class MultiClassMatcher extends ClassMatcher implements Serializable
  {
    private static final long serialVersionUID = 1L;
    private final Class<?>[] classes;


    public MultiClassMatcher(Class<?>[] classes)
    {
      this.classes = classes;
    }


    @Override public boolean matches(Class<?> type)
    {
      // Scans in array order and stops at the first class that type equals or extends.
      for(int i = 0, n = this.classes.length; i < n; i++) {
        Class<?> clazz = this.classes[i];
        if(type == clazz || clazz.isAssignableFrom(type)) {
          return true;
        }
      }
      return false;
    }
  }
}
