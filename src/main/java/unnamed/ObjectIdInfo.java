package unnamed;

/**
 * How the objects of a type are identified.
 */
public class ObjectIdInfo {
}
