package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Holds the SurfaceTexture a player draws into, and whom to hand it back to.
 */
public interface SurfaceTextureHolder {

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    SurfaceTexture getSurfaceTexture();

    void setReleaseCallback(SurfaceTextureHost callback);
}
