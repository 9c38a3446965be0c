/*
 * Contract for a media cache: it is prepared for a file and key, started for an IMediaPlayer with
 * a path and request headers, and reports per-URL availability percentages to a CacheListener.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public  interface MediaCache {
    interface CacheListener{
        void onProgress(File cacheFile,String url,int percentsAvailable);
    }
    boolean prepare(Context context, File path, String key);
    void startCache(Context context, IMediaPlayer player,String path,Map<String,String> requestHeaders,File path2);
    void release();
    void setCacheListener(CacheListener listener);
    boolean isReady();
    void preload(Context context, File file, String key);
}
