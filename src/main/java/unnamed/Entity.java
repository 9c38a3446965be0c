package unnamed;

/**
 * Base of the entities a DTD declares (see ExternalEntity). Written from its callers, which call no
 * member.
 */
abstract class Entity {
}
