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
public class Oo0 extends GSYVideoBaseManager {

  public static final int Oo80O = R.id.ad_small_id;

  public static final int o〇 = R.id.ad_full_id;

  public static String oo8o〇O〇00 = "GSYVideoADManager";

  @SuppressLint("StaticFieldLeak")
  private static Oo0 O8;

  private Oo0() {
    init();
  }

  // 单例
  public static synchronized Oo0 O00() {
    if (O8 == null) {
      O8 = new Oo0();
    }
    return O8;
  }

  public static void OOO8o() {
    if (Oo0.O00()
        .lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = Oo0.O00()
          .lastListener();
      gsyVideoPlayer.onVideoPause();
    }
  }

  /**
   * 若全屏的广告播放器存在则将其退出
   */
  public static boolean O〇〇o〇0(Context context) {
    boolean isShow = false;
    ViewGroup contentView = (ViewGroup) ContextUtils.getActivity(context)
        .findViewById(android.R.id.content);
    View otherView = contentView.findViewById(Oo0.o〇);
    if (otherView != null) {
      ContextUtils.exitFullScreen(context);
      if (Oo0.O00()
          .listener() != null) {
        GSYVideoPlayer gsyVideoPlayer = Oo0.O00()
            .listener();
        gsyVideoPlayer.onBackFullscreen();
      }
      isShow = true;
    }
    return isShow;
  }

  public static void oO〇〇o() {
    if (Oo0.O00()
        .lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = Oo0.O00()
          .lastListener();
      gsyVideoPlayer.onVideoResume();
    }
  }

  /**
   * 是否存在全屏的广告播放器
   */
  public static boolean 〇0O(Activity activity) {
    boolean isShow = false;
    ViewGroup contentView = (ViewGroup) ContextUtils.getActivity(activity).findViewById(android.R.id.content);
    View otherView = contentView.findViewById(Oo0.o〇);
    GSYVideoPlayer gsyVideoPlayer = null;
    if (otherView != null) {
      gsyVideoPlayer = (GSYVideoPlayer) otherView;
    }
    isShow = gsyVideoPlayer != null;
    return isShow;
  }

  public static void 〇8oO0(boolean visible){
    if (Oo0.O00().lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = Oo0.O00().lastListener();
      gsyVideoPlayer.onVideoResume(visible);
    }
  }

  public static void 〇o〇0O0o() {
    if (Oo0.O00()
        .lastListener() != null) {
      GSYVideoPlayer gsyVideoPlayer = Oo0.O00()
          .lastListener();
      gsyVideoPlayer.onCompletion();
    }
    Oo0.O00()
        .releaseMediaPlayer();
  }
}
