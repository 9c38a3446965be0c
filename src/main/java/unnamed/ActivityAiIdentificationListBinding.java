package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.velvabex.logoai.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_ai_identification_list.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class ActivityAiIdentificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** magic_indicator */
  @NonNull
  public final MagicIndicator magicIndicator;

  /** viewPager */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAiIdentificationListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding titleBar, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiIdentificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiIdentificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_ai_identification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiIdentificationListBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAiIdentificationListBinding((LinearLayout) rootView, titleBar,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
