// Stand-in for ijkplayer-java's IMediaPlayer (not served by any Maven registry). Only the members the
// app's code calls (unnamed/TextureMediaPlayer, unnamed/MediaCache) are declared.
package tv.danmaku.ijk.media.player;

import android.view.Surface;
import android.view.SurfaceHolder;

public interface IMediaPlayer {

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void reset();

    void release();
}
