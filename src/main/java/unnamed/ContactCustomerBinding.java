/*
 * Finds the six child views of the contact-customer-service layout by id and holds them, with the
 * included title bar wrapped in its own CommonTitleBinding. Both inflate methods inflate the
 * layout and hand the root to bind. bind checks each id in turn and stops at the first missing one
 * with a NullPointerException naming it, so a binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_contact_customer_service.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class ContactCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** layout_not_network */
  @NonNull
  public final LinearLayout errorView;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding toolbar;

  /** qr_cl */
  @NonNull
  public final ConstraintLayout qrCodeView;

  /** qr_iv */
  @NonNull
  public final ImageView qrCodeImage;

  /** save_tv */
  @NonNull
  public final TextView saveButton;

  /** wx_tv */
  @NonNull
  public final TextView shareButton;

  private ContactCustomerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorView,
      @NonNull CommonTitleBinding toolbar, @NonNull ConstraintLayout qrCodeView,
      @NonNull ImageView qrCodeImage, @NonNull TextView saveButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.qrCodeView = qrCodeView;
    this.qrCodeImage = qrCodeImage;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.layout_not_network;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The included layout is wrapped by CommonTitleBinding.bind rather than kept as a plain
      // view.
      CommonTitleBinding toolbar = CommonTitleBinding.bind(toolbarView);

      id = R.id.qr_cl;
      ConstraintLayout qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ContactCustomerBinding((LinearLayout) rootView, errorView, toolbar, qrCodeView,
          qrCodeImage, saveButton, shareButton);
    }
    // id still holds the first id that was not found; getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
