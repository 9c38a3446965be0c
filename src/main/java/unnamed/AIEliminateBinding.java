/*
 * Gives typed access to the views of the eliminate screen's layout, so callers do not search for
 * them again. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id and binds the included title bar through CommonTitleBinding. It constructs the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException that names
 * the first missing id. Every field is final and set once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;
import com.velvabex.logoai.widget.ScratchMaskView;

/**
 * Binding for activity_ai_eliminate.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class AIEliminateBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it back, for example to become
   * the activity's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /** iv_default */
  @NonNull
  public final ImageView placeholderView;

  /** iv_result */
  @NonNull
  public final ImageView resultImage;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** scratchMaskView */
  @NonNull
  public final ScratchMaskView eliminateView;

  /** seekbar_paint */
  @NonNull
  public final SeekBar brushSeekBar;

  /** tv_clear_input */
  @NonNull
  public final TextView resetButton;

  /** tv_photo_add */
  @NonNull
  public final TextView pickButton;

  /** tv_save */
  @NonNull
  public final TextView saveButton;

  /** tv_undo */
  @NonNull
  public final TextView undoButton;

  private AIEliminateBinding(@NonNull LinearLayout rootView, @NonNull ImageView placeholderView,
      @NonNull ImageView resultImage, @NonNull CommonTitleBinding titleBar,
      @NonNull ScratchMaskView eliminateView, @NonNull SeekBar brushSeekBar,
      @NonNull TextView resetButton, @NonNull TextView pickButton, @NonNull TextView saveButton,
      @NonNull TextView undoButton) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.resultImage = resultImage;
    this.titleBar = titleBar;
    this.eliminateView = eliminateView;
    this.brushSeekBar = brushSeekBar;
    this.resetButton = resetButton;
    this.pickButton = pickButton;
    this.saveButton = saveButton;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AIEliminateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent; the caller must
    // place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AIEliminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_ai_eliminate, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AIEliminateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labelled block knows which one
    // failed.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.iv_default;
      ImageView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The included layout gets its own binding, so the title views are reached through titleBar
      // rather than through fields of this class.
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.scratchMaskView;
      ScratchMaskView eliminateView = ViewBindings.findChildViewById(rootView, id);
      if (eliminateView == null) {
        break missingId;
      }

      id = R.id.seekbar_paint;
      SeekBar brushSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brushSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_input;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tv_photo_add;
      TextView pickButton = ViewBindings.findChildViewById(rootView, id);
      if (pickButton == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups pass; a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new AIEliminateBinding((LinearLayout) rootView, placeholderView, resultImage, titleBar,
          eliminateView, brushSeekBar, resetButton, pickButton, saveButton, undoButton);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form, so a
    // missing tv_undo reports a name ending in id/tv_undo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
