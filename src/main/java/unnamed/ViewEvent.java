package unnamed;

/**
 * An event on a view, handed to an {@link OnEventListener}.
 */
public class ViewEvent {
}
