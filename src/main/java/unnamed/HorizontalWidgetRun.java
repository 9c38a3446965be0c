package unnamed;

/**
 * A {@link WidgetRun} along the horizontal axis.
 */
public class HorizontalWidgetRun extends WidgetRun {
}
