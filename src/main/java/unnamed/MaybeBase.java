package unnamed;

/**
 * The name some operators use for {@link BaseMaybe}.
 */
public abstract class MaybeBase<T> extends BaseMaybe<T> {
}
