package unnamed;

/**
 * A layout that can be opened and closed, such as a drawer.
 */
public interface OpenableLayout extends androidx.customview.widget.Openable {
}
