package unnamed;

/**
 * A widget that helps lay out others rather than being shown.
 */
public class HelperWidget extends ConstraintWidget {
}
