/*
 * Holds typed references to the views of the identification dialog layout, found once from an
 * inflated root so callers avoid repeated lookups. Callers either inflate the layout through an
 * inflate method or pass an existing root to bind; both paths end in bind, which looks up each
 * required child by id and builds the binding only when all eleven are present. A missing child
 * raises a NullPointerException that names that id's resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.logoai.R;

public final class IdentificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView importButton;

  @NonNull
  public final TextView takePhotoButton;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ImageView temp1Image;

  @NonNull
  public final ImageView temp2Image;

  @NonNull
  public final ImageView temp3Image;

  @NonNull
  public final ImageView temp4Image;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout paramsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private IdentificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnImport, @NonNull TextView btnTakePhoto, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivTemp1, @NonNull ImageView ivTemp2, @NonNull ImageView ivTemp3,
      @NonNull ImageView ivTemp4, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llParams, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.importButton = btnImport;
    this.takePhotoButton = btnTakePhoto;
    this.indicatorImage = ivIndicator;
    this.temp1Image = ivTemp1;
    this.temp2Image = ivTemp2;
    this.temp3Image = ivTemp3;
    this.temp4Image = ivTemp4;
    this.buttonsLayout = llButtons;
    this.paramsLayout = llParams;
    this.subtitleText = tvSubtitle;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root as a ConstraintLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static IdentificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
    // root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.dialog_identication, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order and the first missing one stops the search, so the error
   * names only that id even when later ones are missing too.
   */
  @NonNull
  public static IdentificationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_import;
      TextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_temp_1;
      ImageView ivTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp1 == null) {
        break missingId;
      }

      id = R.id.iv_temp_2;
      ImageView ivTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp2 == null) {
        break missingId;
      }

      id = R.id.iv_temp_3;
      ImageView ivTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp3 == null) {
        break missingId;
      }

      id = R.id.iv_temp_4;
      ImageView ivTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp4 == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type fails here with a
      // ClassCastException.
      return new IdentificationDialogBinding((ConstraintLayout) rootView, btnImport, btnTakePhoto,
          ivIndicator, ivTemp1, ivTemp2, ivTemp3, ivTemp4, llButtons, llParams, tvSubtitle, tvTitle);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
