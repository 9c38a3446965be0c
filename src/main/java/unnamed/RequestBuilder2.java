package unnamed;

/**
 * What a DelegateHolder hands out. Written from its callers, which call no member.
 */
public interface RequestBuilder2 {
}
