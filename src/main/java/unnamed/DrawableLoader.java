package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link ModelDecoder} that loads the drawable a Uri names; its decode throws no IOException.
 */
public interface DrawableLoader extends ModelDecoder<Uri, Drawable> {

    @Nullable
    @Override
    Resource<Drawable> decode(@NonNull Uri source, int width, int height,
            @NonNull DecodeOptions options);
}
