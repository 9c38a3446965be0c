package unnamed;

import androidx.annotation.NonNull;

/**
 * Builds renderers on demand from a builder.
 */
abstract class LazyRenderer {
    /**
     * @param builder builder to create renderers with
     * @return an instance that builds a new renderer on each call
     */
    @NonNull
    static LazyRenderer create(@NonNull final Renderer.Builder builder, @NonNull RequestConfig context) {
        return new LazyRenderer() {
            @NonNull
            @Override
            Renderer getRenderer() {
                // Each call builds a new renderer with a fresh ValueStore, so attributes are never
                // carried between calls. Later changes to the captured builder affect later
                // renderers.
                return builder.build(context, new ValueStore());
            }
        };
    }

    @NonNull
    abstract Renderer getRenderer();
}
