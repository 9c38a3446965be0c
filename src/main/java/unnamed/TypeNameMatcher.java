package unnamed;

public class TypeNameMatcher {
  /**
   *
   * check the object is same or child with the class named as classFullName
   *
   * eg: o = new Fruit(apple)
   * 1. isOfTypeNamed(o, Apple.class.getName()); => false
   * 2. isOfTypeNamed(o, Fruit.class.getName()); => true
   * 3. isOfTypeNamed(o, Object.class.getName()); => true
   *
   * @param o the checker
   * @param classFullName the full name of the class to check
   * @return true if o has same class or child class of the class named as classFullName
   */
  public static boolean isOfTypeNamed(Object o, String classFullName) {
    // Only the superclass chain is compared, never interfaces. A class without a canonical name,
    // such as an anonymous one, is matched by its runtime name only.
    for (Class clz = o.getClass(); clz != null; clz = clz.getSuperclass()) {
      String canonicalName = clz.getCanonicalName();
      if (clz.getName().equals(classFullName)
          || (canonicalName != null && canonicalName.equals(classFullName))) {
        return true;
      }

      // Object has no superclass, so the walk ends here.
      if (clz == Object.class) {
        break;
      }
    }

    return false;
  }

}
