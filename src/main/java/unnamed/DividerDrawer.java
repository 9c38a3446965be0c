/*
 * Draws one shared Drawable as a divider strip along a chosen side of a view, using the view's
 * bounds and two fixed insets. Each method sets the drawable's bounds and then draws it, so the
 * drawable keeps the bounds from the last call. getLeft, getTop and the rest are relative to the
 * view's parent, so the canvas must use the parent's coordinates.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

class DividerDrawer {
  private final Drawable drawable;

  private final int horizontalInset;
  private final int verticalInset;

  public DividerDrawer(Drawable drawable, int horizontalInset, int verticalInset) {
    this.drawable = drawable;
    this.horizontalInset = horizontalInset;
    this.verticalInset = verticalInset;
  }

  /**
   * Strip of height verticalInset that ends at the view's top, widened by horizontalInset on each
   * side; for example, a view spanning 10 to 110 with top 50 and insets 4 and 2 gives bounds 6,
   * 48, 114, 50.
   */
  public void drawTop(View view, Canvas canvas) {
    int dividerL = view.getLeft() - horizontalInset;
    int dividerT = view.getTop() - verticalInset;
    int dividerR = view.getRight() + horizontalInset;
    int dividerB = dividerT + verticalInset;
    drawable.setBounds(dividerL, dividerT, dividerR, dividerB);
    drawable.draw(canvas);
  }

  /**
   * Starts at the view's bottom edge, with the same width as the top strip.
   */
  public void drawBottom(View view, Canvas canvas) {
    int dividerL = view.getLeft() - horizontalInset;
    int dividerT = view.getBottom();
    int dividerR = view.getRight() + horizontalInset;
    int dividerB = dividerT + verticalInset;
    drawable.setBounds(dividerL, dividerT, dividerR, dividerB);
    drawable.draw(canvas);
  }

  /**
   * Strip of width horizontalInset starting at the right edge, stretched by verticalInset above
   * and below.
   */
  public void drawRight(View view, Canvas canvas) {
    int dividerL = view.getRight();
    int dividerT = view.getTop() - verticalInset;
    int dividerR = dividerL + horizontalInset;
    int dividerB = view.getBottom() + verticalInset;
    drawable.setBounds(dividerL, dividerT, dividerR, dividerB);
    drawable.draw(canvas);
  }

  /**
   * Mirror of drawRight: the strip ends exactly at the view's left edge.
   */
  public void drawLeft(View view, Canvas canvas) {
    int dividerL = view.getLeft() - horizontalInset;
    int dividerT = view.getTop() - verticalInset;
    int dividerR = dividerL + horizontalInset;
    int dividerB = view.getBottom() + verticalInset;
    drawable.setBounds(dividerL, dividerT, dividerR, dividerB);
    drawable.draw(canvas);
  }
}
