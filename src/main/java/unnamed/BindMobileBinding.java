/*
 * Holds typed references to the views of the bind-mobile layout, so the activity reads them
 * without lookups of its own. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each required view by id in a fixed order and builds the binding only when all of
 * them are found. The first missing id ends the search with a NullPointerException naming that
 * resource. The title bar gets its own CommonTitleBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

/**
 * Binding for activity_bind_mobile.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class BindMobileBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding toolbar;

  /** m_code_et */
  @NonNull
  public final EditText codeEdit;

  /** m_code_tv */
  @NonNull
  public final TextView getCodeView;

  /** m_phone_et */
  @NonNull
  public final EditText phoneEdit;

  /** m_skip_tv */
  @NonNull
  public final GradientView bindGradientView;

  /** m_sure_tv */
  @NonNull
  public final TextView actionButton;

  private BindMobileBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding toolbar,
      @NonNull EditText codeEdit, @NonNull TextView getCodeView, @NonNull EditText phoneEdit,
      @NonNull GradientView bindGradientView, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.codeEdit = codeEdit;
    this.getCodeView = getCodeView;
    this.phoneEdit = phoneEdit;
    this.bindGradientView = bindGradientView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindMobileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so after a break it names the missing one.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.layout_title;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The included title layout is bound through its own binding, built from the view found at
      // layout_title.
      CommonTitleBinding toolbar = CommonTitleBinding.bind(toolbarView);

      id = R.id.m_code_et;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView getCodeView = ViewBindings.findChildViewById(rootView, id);
      if (getCodeView == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.m_skip_tv;
      // The generic findChildViewById returns the view cast to the variable's type, so a view of
      // another class at this id throws ClassCastException instead of breaking out.
      GradientView bindGradientView = ViewBindings.findChildViewById(rootView, id);
      if (bindGradientView == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new BindMobileBinding((LinearLayout) rootView, toolbar, codeEdit, getCodeView,
          phoneEdit, bindGradientView, actionButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
