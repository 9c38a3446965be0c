package unnamed;

/**
 * The document node an XML error refers to.
 */
public class NodeInfo {
}
