/*
 * Callback interface for success, failure and an argument-free ready signal.
 */
package unnamed;

public interface ResultCallback2 {

  void onSuccess(ConstraintWidget manager);

  void onFailure(ConstraintWidgetContainer data);

  void onReady();
}
