package unnamed;

/**
 * A named {@link XmlConfigurable}. Written from its callers.
 */
public interface Named extends XmlConfigurable {
    String getName();
}
