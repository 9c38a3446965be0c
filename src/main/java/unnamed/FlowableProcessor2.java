package unnamed;

/**
 * The name some operators use for {@link FlowableProcessor}.
 */
public abstract class FlowableProcessor2<T> extends FlowableProcessor<T> {
    @Override
    public abstract FlowableProcessor2<T> toSerialized();
}
