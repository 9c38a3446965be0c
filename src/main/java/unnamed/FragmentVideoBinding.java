/*
 * Binds the fragment_video layout to typed references for its eleven child views. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each child by
 * ID, in a fixed order, and fails on the first one that is absent. On success the binding holds
 * the root as a ConstraintLayout, returned by getRoot, together with the children as public final
 * fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.logoai.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineSing;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout rlDance;

  @NonNull
  public final RelativeLayout rlImg2sing;

  @NonNull
  public final RelativeLayout rlImg2video;

  @NonNull
  public final TextView tvDanceTitle;

  @NonNull
  public final TextView tvSingTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View lineSing, @NonNull View lineVideo, @NonNull LinearLayout rootLl,
      @NonNull TextView titleTv, @NonNull RelativeLayout rlDance, @NonNull RelativeLayout rlImg2sing,
      @NonNull RelativeLayout rlImg2video, @NonNull TextView tvDanceTitle,
      @NonNull TextView tvSingTitle, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.line = line;
    this.lineSing = lineSing;
    this.lineVideo = lineVideo;
    this.rootLl = rootLl;
    this.titleTv = titleTv;
    this.rlDance = rlDance;
    this.rlImg2sing = rlImg2sing;
    this.rlImg2video = rlImg2video;
    this.tvDanceTitle = tvDanceTitle;
    this.tvSingTitle = tvSingTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent rather than the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // Attaches by hand after inflating. parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup it names the view that
    // was missing.
    int id;
    // Labelled block: each failed lookup breaks out past the return to the exception below. For
    // example, if line_sing is absent, id is still R.id.line_sing when the break happens.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_sing;
      View lineSing = ViewBindings.findChildViewById(rootView, id);
      if (lineSing == null) {
        break missingId;
      }

      id = R.id.line_video;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.rl_dance;
      RelativeLayout rlDance = ViewBindings.findChildViewById(rootView, id);
      if (rlDance == null) {
        break missingId;
      }

      id = R.id.rl_img2sing;
      RelativeLayout rlImg2sing = ViewBindings.findChildViewById(rootView, id);
      if (rlImg2sing == null) {
        break missingId;
      }

      id = R.id.rl_img2video;
      RelativeLayout rlImg2video = ViewBindings.findChildViewById(rootView, id);
      if (rlImg2video == null) {
        break missingId;
      }

      id = R.id.tv_dance_title;
      TextView tvDanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sing_title;
      TextView tvSingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the root view itself to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentVideoBinding((ConstraintLayout) rootView, line, lineSing, lineVideo,
          rootLl, titleTv, rlDance, rlImg2sing, rlImg2video, tvDanceTitle, tvSingTitle,
          tvVideoTitle);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message tells which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
