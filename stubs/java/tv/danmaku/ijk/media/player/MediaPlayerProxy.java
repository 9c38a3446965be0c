// Stand-in for ijkplayer-java's MediaPlayerProxy (not served by any Maven registry): an IMediaPlayer that
// hands every call on to the player it wraps (unnamed/TextureMediaPlayer extends it).
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

public class MediaPlayerProxy implements IMediaPlayer {

    protected final IMediaPlayer backEnd;

    public MediaPlayerProxy(IMediaPlayer backEnd) {
        this.backEnd = backEnd;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        backEnd.setDisplay(sh);
    }

    @Override
    public void setSurface(Surface surface) {
        backEnd.setSurface(surface);
    }

    @Override
    public void reset() {
        backEnd.reset();
    }

    @Override
    public void release() {
        backEnd.release();
    }
}
