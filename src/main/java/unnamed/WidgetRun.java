package unnamed;

/**
 * The measuring and placing of one widget along one axis.
 */
public abstract class WidgetRun {
}
