package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Takes back a SurfaceTexture that a player no longer uses.
 */
public interface SurfaceTextureHost {

    void release(SurfaceTexture surfaceTexture);
}
