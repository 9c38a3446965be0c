package unnamed;

import android.content.res.AssetManager;
import androidx.annotation.NonNull;
import java.io.IOException;

/**
 * Fetches data of type T for one asset of an AssetManager; subclasses say how to load and how
 * to close it.
 */
public abstract class BaseFetcher<T> {
    protected final AssetManager assetManager;
    protected final String assetPath;

    public BaseFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @NonNull
    public abstract Class<T> getDataClass();

    protected abstract T loadData(AssetManager assetManager, String path) throws IOException;

    protected abstract void close(T data) throws IOException;
}
