package unnamed;

/**
 * Refers to the resource a char source reads. Written from its callers, which call no member.
 */
public class ResourceRef {
}
