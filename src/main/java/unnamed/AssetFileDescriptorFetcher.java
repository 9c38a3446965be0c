/*
 * Opens a file from an AssetManager as a ParcelFileDescriptor. The manager and asset name go to
 * BaseFetcher at construction. This class supplies the data class and the loadData and close hooks
 * for the descriptor type.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * 加载{@link AssetManager}下的文件,返回一个{@link ParcelFileDescriptor}
 */
public class AssetFileDescriptorFetcher
        extends BaseFetcher<ParcelFileDescriptor> {

    public AssetFileDescriptorFetcher(
            AssetManager assetManager
            , String assetName
    ) {
        super(
                assetManager
                , assetName
        );
    }

    @Override
    public @NonNull Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected void close(ParcelFileDescriptor fileDescriptor) throws IOException {
        // Closing the ParcelFileDescriptor releases the descriptor that loadData obtained from the
        // asset.
        fileDescriptor.close();
    }

    @Override
    protected ParcelFileDescriptor loadData(
            AssetManager assetManager
            , String asset
    ) throws IOException {
        // openFd works only for assets stored uncompressed in the package; for a compressed asset
        // it throws FileNotFoundException, which is an IOException.
        var assetFileDescriptor = assetManager.openFd(asset);
        return assetFileDescriptor.getParcelFileDescriptor();
    }
}
