/*
 * Binds the activity_video_player layout: inflate inflates it, optionally adds it to a parent, and
 * passes the root to bind, which finds eight required child views by ID and wraps them with the
 * root in an immutable holder. bind stops at the first missing view and throws a
 * NullPointerException naming its resource, so a binding exists only when every view was found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnPlayOrStop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvPauseText;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextureView videoView;

  private VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnPlayOrStop, @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvPauseText, @NonNull TextView tvTotalTime,
      @NonNull FrameLayout videoContainer, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPlayOrStop = btnPlayOrStop;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPauseText = tvPauseText;
    this.tvTotalTime = tvTotalTime;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id still names the first missing
    // view; for example, a missing seek_bar leaves id as R.id.seek_bar.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play_or_stop;
      Button btnPlayOrStop = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOrStop == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_pause_text;
      TextView tvPauseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPauseText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VideoPlayerBinding((LinearLayout) rootView, btnClose, btnPlayOrStop, seekBar,
          tvCurrentTime, tvPauseText, tvTotalTime, videoContainer, videoView);
    }
    // Turns the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
