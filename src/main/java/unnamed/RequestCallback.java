package unnamed;

/**
 * The same raw-text callback as ResultCallback3 under the name the payment, feedback and speech
 * requests use, so it can be passed wherever a ResultCallback3 is expected.
 */
public interface RequestCallback extends ResultCallback3 {
}
