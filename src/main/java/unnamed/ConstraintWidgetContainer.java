package unnamed;

/**
 * A constraint widget that holds others.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
}
