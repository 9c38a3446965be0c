package unnamed;

/**
 * Turns an input into the Intent that is started and the result into an output.
 */
public abstract class ResultContract<I, O> extends androidx.activity.result.contract.ActivityResultContract<I, O> {
}
