/*
 * Wraps the views of the activity_video_detail layout. inflate builds the layout without attaching
 * it, optionally adds it to a parent, and passes the root to bind. bind looks up the title
 * include, reminder text, save button and video player by ID and keeps them in final fields,
 * wrapping the title include in its own CommonTitleBinding. If any view is missing, binding stops
 * with an exception that names its ID.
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
import android.widget.TextView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.video.SampleCoverVideo;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding layoutTitle;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final GradientView tvSave;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding layoutTitle, @NonNull TextView tvRemind,
      @NonNull GradientView tvSave, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvRemind = tvRemind;
    this.tvSave = tvSave;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root, which
    // bind expects, rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this labeled block leaves id
    // pointing at the first view not found.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_save;
      GradientView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, binding_layoutTitle, tvRemind,
          tvSave, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
