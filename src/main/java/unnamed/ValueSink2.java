package unnamed;

/**
 * Starts a registered activity-result request with an input.
 */
public abstract class ValueSink2<I> extends androidx.activity.result.ActivityResultLauncher<I> {
}
