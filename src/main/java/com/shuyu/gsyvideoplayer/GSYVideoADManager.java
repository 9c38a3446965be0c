/*
 * Static helpers forward lifecycle and back-key handling to the ad player that one lazily created
 * manager tracks. onPause, both onResume variants and releaseAllVideos act on the player returned
 * by lastListener(), while backFromWindowFull notifies the one returned by listener(). Each of
 * them skips the player call when that getter returns null. The fullscreen checks do not ask the
 * manager: they look for a view with FULLSCREEN_ID under the activity's content view.
 */
package com.shuyu.gsyvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import unnamed.ContextUtils;

/**
 * 广告播放器的全局单例管理
 */
public class GSYVideoADManager extends GSYVideoBaseManager {

  public static final int SMALL_ID = R.id.ad_small_id;

  public static final int FULLSCREEN_ID = R.id.ad_full_id;

  public static String TAG = "GSYVideoADManager";

  /**
   * Set on the first instance() call and kept for the life of the process; the lint suppression
   * covers the warning about a static field that may hold a context.
   */
  @SuppressLint("StaticFieldLeak")
  private static GSYVideoADManager videoManager;

  private GSYVideoADManager() {
    init();
  }

  // 单例
  public static synchronized GSYVideoADManager instance() {
    if (videoManager == null) {
      videoManager = new GSYVideoADManager();
    }
    return videoManager;
  }

  public static void onPause() {
    if (GSYVideoADManager.instance()
        .lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = GSYVideoADManager.instance()
          .lastListener();
      gsyVideoPlayer.onVideoPause();
    }
  }

  /**
   * 若全屏的广告播放器存在则将其退出
   */
  public static boolean backFromWindowFull(Context context) {
    boolean isShow = false;
    // Searching under android.R.id.content finds the fullscreen player wherever it sits in the
    // window's content. The exit and the callback run only when that view is there, and true is
    // returned only in that case.
    ViewGroup contentView = (ViewGroup) ContextUtils.getActivity(context)
        .findViewById(android.R.id.content);
    View otherView = contentView.findViewById(GSYVideoADManager.FULLSCREEN_ID);
    if (otherView != null) {
      ContextUtils.exitFullScreen(context);
      if (GSYVideoADManager.instance()
          .listener() != null) {
        GSYVideoPlayer gsyVideoPlayer = GSYVideoADManager.instance()
            .listener();
        gsyVideoPlayer.onBackFullscreen();
      }
      isShow = true;
    }
    return isShow;
  }

  public static void onResume() {
    if (GSYVideoADManager.instance()
        .lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = GSYVideoADManager.instance()
          .lastListener();
      gsyVideoPlayer.onVideoResume();
    }
  }

  /**
   * 是否存在全屏的广告播放器
   */
  public static boolean isFullState(Activity activity) {
    boolean isShow = false;
    ViewGroup contentView = (ViewGroup) ContextUtils.getActivity(activity).findViewById(android.R.id.content);
    View otherView = contentView.findViewById(GSYVideoADManager.FULLSCREEN_ID);
    GSYVideoPlayer gsyVideoPlayer = null;
    if (otherView != null) {
      gsyVideoPlayer = (GSYVideoPlayer) otherView;
    }
    isShow = gsyVideoPlayer != null;
    return isShow;
  }

  public static void onResume(boolean visible){
    if (GSYVideoADManager.instance().lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = GSYVideoADManager.instance().lastListener();
      gsyVideoPlayer.onVideoResume(visible);
    }
  }

  /**
   * The player gets onCompletion while the shared media player still exists, and only then is the
   * media player released.
   */
  public static void releaseAllVideos() {
    if (GSYVideoADManager.instance()
        .lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = GSYVideoADManager.instance()
          .lastListener();
      gsyVideoPlayer.onCompletion();
    }
    GSYVideoADManager.instance()
        .releaseMediaPlayer();
  }
}
