/*
 * Holds typed references to eleven views of the guide layout, including a PAG animation view, a
 * video player and the included title bar. The inflate methods build the tree from
 * activity_ai_guid and pass its root to bind. bind looks each id up in field order and binds the
 * title layout through CommonTitleBinding. It throws, naming the first missing id, before any
 * binding is built, so a returned binding always has all eleven fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;
import com.velvabex.logoai.video.SampleCoverVideo;
import org.libpag.PAGImageView;

/**
 * Binding for activity_ai_guid.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class ActivityAiGuidBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** iv_add1 */
  @NonNull
  public final ImageView ivAdd1;

  /** iv_add2 */
  @NonNull
  public final ImageView ivAdd2;

  /** iv_result */
  @NonNull
  public final ImageView ivResult;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** ll_addImg */
  @NonNull
  public final LinearLayout layoutAddImages;

  /** pag_view */
  @NonNull
  public final PAGImageView pagView;

  /** rv_modle */
  @NonNull
  public final RecyclerView rvTemplates;

  /** tv_goto_build */
  @NonNull
  public final TextView btnStart;

  /** tv_temp_name */
  @NonNull
  public final TextView tvTemplateName;

  /** tv_title */
  @NonNull
  public final TextView tvTitle;

  /** video_player */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  private ActivityAiGuidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd1,
      @NonNull ImageView ivAdd2, @NonNull ImageView ivResult, @NonNull CommonTitleBinding titleBar,
      @NonNull LinearLayout layoutAddImages, @NonNull PAGImageView pagView,
      @NonNull RecyclerView rvTemplates, @NonNull TextView btnStart,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTitle,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivResult = ivResult;
    this.titleBar = titleBar;
    this.layoutAddImages = layoutAddImages;
    this.pagView = pagView;
    this.rvTemplates = rvTemplates;
    this.btnStart = btnStart;
    this.tvTemplateName = tvTemplateName;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so it gets no parent layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_ai_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any of the eleven ids makes bind throw here instead of returning a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityAiGuidBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves it pointing at the view that was
    // missing.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.iv_add1;
      ImageView ivAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The included title layout is found as a plain View and then wrapped by its own binding;
      // checks on the views inside it belong to CommonTitleBinding.bind, not to this method.
      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.ll_addImg;
      LinearLayout layoutAddImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddImages == null) {
        break missingId;
      }

      // The PAG view is looked up like any other view; a layout that lacks it fails the whole
      // bind, even though it is an animation view.
      id = R.id.pag_view;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.rv_modle;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      // The field is named btnStart although the id is tv_goto_build; the lookup goes by id, so
      // renaming the field does not change which view is found.
      id = R.id.tv_goto_build;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_temp_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; a SampleCoverVideo missing from the layout is reported only after all ten
      // earlier views were found.
      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // even when every child view was found.
      return new ActivityAiGuidBinding((LinearLayout) rootView, ivAdd1, ivAdd2, ivResult, titleBar,
          layoutAddImages, pagView, rvTemplates, btnStart, tvTemplateName, tvTitle, videoPlayer);
    }
    // Converts the stored id to its package:id/name resource name so the exception names the
    // missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
