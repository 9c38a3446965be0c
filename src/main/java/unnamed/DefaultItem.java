package unnamed;

/**
 * The object {@link DefaultItemFactory} sets over a node's text; it carries no settings.
 */
public class DefaultItem {
}
