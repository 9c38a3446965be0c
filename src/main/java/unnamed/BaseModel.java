package unnamed;

/**
 * Base class of the API model beans; they call none of its members.
 */
public class BaseModel {
}
