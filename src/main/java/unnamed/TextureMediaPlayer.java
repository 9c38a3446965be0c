/*
 * Wraps another IMediaPlayer so that its video renders into a SurfaceTexture: setting a texture
 * releases the previous one and hands the wrapped player a new Surface built on it. While a
 * texture is held, setDisplay and setSurface calls are ignored, so outside callers cannot replace
 * it. release and reset release the texture after the wrapped player's own call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureMediaPlayer extends tv.danmaku.ijk.media.player.MediaPlayerProxy implements IMediaPlayer, SurfaceTextureHolder {

    private SurfaceTextureHost releaseCallback;

    private SurfaceTexture surfaceTexture;

    public TextureMediaPlayer(IMediaPlayer mp){
        super(mp);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // Setting the same texture again returns early, so the texture in use is not released.
        if (this.surfaceTexture == surfaceTexture)
            return;

        releaseSurfaceTexture();

        this.surfaceTexture = surfaceTexture;

        if (surfaceTexture == null) {
            super.setSurface(null);
        } else {
            super.setSurface(new Surface(surfaceTexture));
        }
    }

    public void releaseSurfaceTexture() {
        if (surfaceTexture != null) {
            // A registered host takes over releasing the texture; otherwise the texture is
            // released directly. The field is cleared either way.
            if (releaseCallback != null) {
                releaseCallback.release(surfaceTexture);
            } else {
                surfaceTexture.release();
            }

            surfaceTexture = null;
        }
    }

    @Override
    public void setReleaseCallback(SurfaceTextureHost callback) {
        this.releaseCallback = callback;
    }

    @Override
    public void release() {
        super.release();
        releaseSurfaceTexture();
    }

    @Override
    public void reset() {
        super.reset();
        releaseSurfaceTexture();
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (surfaceTexture != null)
            return;
        super.setDisplay(sh);
    }

    @Override
    public void setSurface(Surface surface) {
        if (surfaceTexture != null)
            return;
        super.setSurface(surface);
    }
}
