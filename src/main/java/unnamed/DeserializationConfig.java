package unnamed;

/**
 * The settings values are read under.
 */
public class DeserializationConfig {
}
