package unnamed;

/**
 * A widget the constraint solver places.
 */
public class ConstraintWidget {
}
