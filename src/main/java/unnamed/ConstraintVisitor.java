package unnamed;

/**
 * Callback interface with one apply method that receives a BaseKey.
 */
public interface ConstraintVisitor {
  void apply(BaseKey layoutBaseKey);
}
