package unnamed;

/**
 * Makes the processors operators hand to their handlers.
 */
public final class Processors {
    private Processors() {
    }

    /**
     * The processors made with room for {@code capacityHint} values first; see {@link
     * UnicastProcessor2}.
     */
    public static Unicast create(int capacityHint) {
        return new Unicast(capacityHint);
    }

    /** Makes a {@link UnicastProcessor2} of the value type the caller needs. */
    public static final class Unicast {
        final int capacityHint;

        Unicast(int capacityHint) {
            this.capacityHint = capacityHint;
        }

        /** A new processor, safe to call from several threads. */
        public <T> FlowableProcessor<T> toSerialized() {
            return UnicastProcessor2.<T>create(capacityHint).toSerialized();
        }

        /** As {@link #toSerialized}. */
        public <T> FlowableProcessor<T> serialized() {
            return toSerialized();
        }
    }
}
