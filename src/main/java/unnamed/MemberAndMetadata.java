package unnamed;

/**
 * A member with the metadata found for it.
 */
public class MemberAndMetadata<M, D> {
    public final M member;

    public final D metadata;

    public MemberAndMetadata(M member, D metadata) {
        this.member = member;
        this.metadata = metadata;
    }
}
