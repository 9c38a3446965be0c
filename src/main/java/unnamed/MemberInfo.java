package unnamed;

/**
 * The annotated members of a type.
 */
public abstract class MemberInfo {
}
