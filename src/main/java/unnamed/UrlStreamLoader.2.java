package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.io.InputStream;

/**
 * A {@link Result2} that turns {@link UrlModel UrlModels} into stream data
 * through a {@link HttpFetcher}.
 */
public class UrlStreamLoader implements Result2<UrlModel, InputStream> {
    /**
     * An integer option that is passed to the {@link HttpFetcher} as its timeout.
     */
    public static final Option<Integer> TIMEOUT = Option.of("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500);

    @Nullable
    private final ModelCache<UrlModel, UrlModel> modelCache;

    /**
     * The default factory for {@link UrlStreamLoader UrlStreamLoaders}, sharing one model cache.
     */
    public static class Factory implements ResultMapper<UrlModel, InputStream> {
        /**
         * All loaders built by this factory share this cache of up to 500 models.
         */
        private final ModelCache<UrlModel, UrlModel> modelCache =
                new ModelCache<UrlModel, UrlModel>( 500);

        @NonNull
        @Override
        public Result2<UrlModel, InputStream> build(SelectorSupplier multiFactory) {
            return new UrlStreamLoader(modelCache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Constructor for a loader that does not use a model cache.
     */
    public UrlStreamLoader() {
        // Without a cache, each load uses the model exactly as given.
        this(null);
    }

    /**
     * Constructor for a loader using the given {@link ModelCache}.
     *
     * @param modelCache A ModelCache used to reuse equal models, or null.
     */
    public UrlStreamLoader(@Nullable ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull UrlModel model, int width, int height, @NonNull DecodeOptions options) {
        ModelCache<UrlModel, UrlModel> cache = modelCache;
        // Reuse a cached equal model if there is one, otherwise cache this one.
        if (cache != null) {
            // Width and height are fixed at 0 because the cache key depends only on the model.
            UrlModel result = cache.get(model, /*width=*/ 0, /*height=*/ 0);
            if (result == null) {
                cache.put(model, /*width=*/ 0, /*height=*/ 0, model);
            } else {
                // Equal models then share one instance across loads.
                model = result;
            }
        }
        // The timeout is read per load, so options can override the 2500 default.
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(model, new HttpFetcher(model, timeout));
    }

    @Override
    public boolean handles(@NonNull UrlModel model) {
        // Every UrlModel is accepted.
        return true;
    }
}
