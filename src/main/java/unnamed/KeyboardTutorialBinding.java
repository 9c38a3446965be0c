package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;
import com.velvabex.logoai.video.SampleCoverVideo;

/**
 * Binding for activity_keyboard_tutorial.xml: the views of the layout that the code reads, found once in bind,
 * under a ConstraintLayout root.
 */
public final class KeyboardTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** include_title, an included layout */
  @NonNull
  public final CommonTitleBinding includeTitle;

  /** video_player */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  private KeyboardTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBinding includeTitle, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_keyboard_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTutorialBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      CommonTitleBinding includeTitle = CommonTitleBinding.bind(includeTitleView);

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new KeyboardTutorialBinding((ConstraintLayout) rootView, includeTitle, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
