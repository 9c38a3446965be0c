package unnamed;

/**
 * Stores optional start and end anchors and a bias. apply then writes them onto every element
 * wrapped from the inherited referencedIds.
 */
public class VerticalAlignmentConstraint extends ConstraintHelperBase {
  /**
   * A value of 0.5 means the bias is left as reset sets it.
   */
  private float bias = 0.5f;

  private Object startTarget;

  private Object startFallback;

  private Object endTarget;

  private Object endFallback;

  public VerticalAlignmentConstraint(LayoutState layoutState) {
    super(layoutState, LayoutState.ChainStyle.ALIGN_VERTICALLY);
  }

  public void setBias(float bias) {
    this.bias = bias;
  }

  public void setStartTarget(Object start) {
    this.startTarget = start;
  }

  public void setEndTarget(Object end) {
    this.endTarget = end;
  }

  @Override
  public void apply() {
    for (Object reference : referencedIds) {
      ChainElement element = ChainElements.wrap(reference);
      // Reset comes first so that settings from an earlier apply call are cleared.
      element.reset();
      // A target takes precedence over a fallback. When neither is set, UNSET is written instead.
      if (startTarget != null) {
        element.setStartTarget(startTarget);
      } else if (startFallback != null) {
        element.setStartFallback(startFallback);
      } else {
        element.setStartTarget(LayoutState.UNSET);
      }

      if (endTarget != null) {
        element.setEndTarget(endTarget);
      } else if (endFallback != null) {
        element.setEndFallback(endFallback);
      } else {
        element.setEndFallback(LayoutState.UNSET);
      }

      // For example, setBias(0.3f) is written to each element, while the default 0.5 is skipped.
      if (bias != 0.5f) {
        element.setBias(bias);
      }
    }
  }

  public void setEndFallback(Object end) {
    this.endFallback = end;
  }

  public void setStartFallback(Object start) {
    this.startFallback = start;
  }
}
