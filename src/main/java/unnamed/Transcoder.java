package unnamed;

/**
 * The name the transcoder registry uses for {@link ResourceTranscoder}.
 */
public interface Transcoder<Z, R> extends ResourceTranscoder<Z, R> {
}
