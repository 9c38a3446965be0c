/*
 * View binding for the feedback type screen: inflate turns the layout into views and hands the
 * root to bind. Bind looks up each required child by id, binds the included title bar through
 * CommonTitleBinding, and builds the binding, or throws when a child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_feedback_type.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class FeedBackTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** contact_tv */
  @NonNull
  public final TextView customerServiceView;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** m_info_ll */
  @NonNull
  public final LinearLayout otherProblemView;

  /** m_type_lv */
  @NonNull
  public final RecyclerView typeRecycler;

  private FeedBackTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView customerServiceView,
      @NonNull CommonTitleBinding titleBar, @NonNull LinearLayout otherProblemView,
      @NonNull RecyclerView typeRecycler) {
    this.rootView = rootView;
    this.customerServiceView = customerServiceView;
    this.titleBar = titleBar;
    this.otherProblemView = otherProblemView;
    this.typeRecycler = typeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_feedback_type, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.contact_tv;
      TextView customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class, which checks that layout's
      // children in turn.
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.m_info_ll;
      LinearLayout otherProblemView = ViewBindings.findChildViewById(rootView, id);
      if (otherProblemView == null) {
        break missingId;
      }

      id = R.id.m_type_lv;
      RecyclerView typeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycler == null) {
        break missingId;
      }

      // Every child was found; the cast requires the root itself to be a LinearLayout, or it
      // throws ClassCastException.
      return new FeedBackTypeBinding((LinearLayout) rootView, customerServiceView, titleBar,
          otherProblemView, typeRecycler);
    }
    // Resources.getResourceName gives the id's full name (package, type and entry) for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
