/*
 * Joins the item and validatable callback contracts into one listener, adding notifications aimed
 * either at an Item or at a Validatable, so an implementer must handle both kinds of target.
 */
package unnamed;

public interface ItemValidatableCallbacks
  extends ItemCallbacks, ValidatableCallbacks
{
  public abstract void visitPosition(Validatable target, int first, int second);
  
  public abstract void onValidChanged(Validatable target, boolean flag);
  
  public abstract void onTouched(Item item, boolean flag);
  
  public abstract void onScrolled(Item item, int first, int second);
  
  public abstract void onRangeChanged(Item item, int first, int second);
  
  /**
   * Item-side counterpart of onBounded, with the same flag, amount and three-int shape.
   */
  public abstract void onMeasured(Item item, boolean flag, float amount, int first, int second, int third);
  
  public abstract void onBounded(Validatable target, boolean flag, float amount, int first, int second, int third);
  
  public abstract void onPaddingChanged(Validatable target, int first, int second);
}
