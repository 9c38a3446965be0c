/*
 * Turns an integer Android resource id into an android.resource URI built from the id's package,
 * type and entry names. It then hands that URI to a wrapped Uri loader, which builds the load
 * data. Each nested factory builds a ResourceLoader for one data type and asks the Selector for
 * the matching Uri loader, except UriFactory, which wraps IdentityLoader instead. The factories
 * keep only a Resources reference, so their teardown has nothing to release.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/**
 * Loads a resource from an integer resource id using a wrapped loader for {@link Uri uris}.
 *
 * @param <Data> The type of data that the loader will ultimately provide (InputStream,
 * FileDescriptor, etc).
 */
public class ResourceLoader<Data> implements Result2<Integer, Data> {
  private static final String TAG = "ResourceLoader";
  private final Resources resources;
  private final Result2<Uri, Data> uriLoader;

  public ResourceLoader(Resources resources, Result2<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Nullable
  private Uri resourceIdToUri(Integer resourceId) {
    try {
      return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources
          .getResourcePackageName(resourceId) + '/' + resources.getResourceTypeName(
              resourceId) + '/' + resources.getResourceEntryName(resourceId));
    } catch (Resources.NotFoundException e) {
      // The warning is written only when logging at WARN is enabled for this tag; the caller
      // receives null either way.
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Received invalid resource id: " + resourceId, e);
      }
      return null;
    }
  }

  @Override
  public boolean handles(@NonNull Integer resourceId) {
    // Every Integer is accepted here; an id that cannot be resolved shows up later as null from
    // buildLoadData.
    return true;
  }

  @Override
  public Result2.LoadData<Data> buildLoadData(@NonNull Integer resourceId,
                                                          int width, int height, @NonNull DecodeOptions options) {
    Uri uri = resourceIdToUri(resourceId);
    // Null load data signals an invalid id, and in that case the wrapped loader is never asked
    // about it.
    return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
  }

  /**
   * Factory for loading {@link InputStream}s from integer resource ids.
   */
  public static class InputStreamFactory implements ResultMapper<Integer, InputStream> {
    private final Resources resources;

    public InputStreamFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    @NonNull
    public Result2<Integer, InputStream> build(Selector selector) {
      // The Selector supplies whichever registered loader turns a Uri into an InputStream.
      return new ResourceLoader<>(resources, selector.build(Uri.class, InputStream.class));
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from integer resources ids.
   */
  public static class ParcelFileDescriptorFactory
      implements ResultMapper<Integer, ParcelFileDescriptor> {

    private final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @NonNull
    @Override
    public Result2<Integer, ParcelFileDescriptor> build(Selector selector) {
      // Works like InputStreamFactory but asks the Selector for a loader from Uri to
      // ParcelFileDescriptor.
      return new ResourceLoader<>(resources,
          selector.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Loads {@link android.content.res.AssetFileDescriptor}s for integer resource ids.
   */
  public static final class AssetFileDescriptorFactory implements
      ResultMapper<Integer, AssetFileDescriptor> {
    private final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public Result2<Integer, AssetFileDescriptor> build(
        Selector selector) {
      // Asks the Selector for a loader from Uri to AssetFileDescriptor.
      return new ResourceLoader<>(resources, selector.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing
    }
  }

  /**
   * Factory for loading {@link Uri}s from integer resource ids.
   */
  public static class UriFactory implements ResultMapper<Integer, Uri> {
    private final Resources resources;

    public UriFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    @NonNull
    public Result2<Integer, Uri> build(Selector selector) {
      // The Selector is not consulted; the IdentityLoader singleton is wrapped as the Uri loader.
      return new ResourceLoader<>(resources, IdentityLoader.getInstance());
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }
}
