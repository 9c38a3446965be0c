/*
 * Holds typed references to the views of the fragment_one_touch_generate layout, so callers reach
 * each child without repeated lookups. Both inflate methods build the view tree from the layout
 * resource and pass it to bind. bind looks up each required child by id and either builds the
 * binding or throws an exception naming the first id it could not find. The root view is stored
 * twice, as the private root and as the public container field.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

public final class FragmentOneTouchGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText brandInput;

  @NonNull
  public final EditText sloganInput;

  @NonNull
  public final GradientView yjscGradient;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView yjscIcon;

  @NonNull
  public final LinearLayout yjscContainer;

  @NonNull
  public final LinearLayout yjscContainerSecond;

  @NonNull
  public final Spinner industryTypeSpinner;

  @NonNull
  public final TextView brandText;

  private FragmentOneTouchGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText etBrandInput,
      @NonNull EditText etSloganInput, @NonNull GradientView gvYjsc, @NonNull ImageView ivBackground,
      @NonNull ImageView ivVideo, @NonNull ImageView ivYjsc, @NonNull LinearLayout llYjscContainer,
      @NonNull LinearLayout llYjscContainer1, @NonNull Spinner spinnerIndustryType,
      @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.container = container;
    this.brandInput = etBrandInput;
    this.sloganInput = etSloganInput;
    this.yjscGradient = gvYjsc;
    this.background = ivBackground;
    this.video = ivVideo;
    this.yjscIcon = ivYjsc;
    this.yjscContainer = llYjscContainer;
    this.yjscContainerSecond = llYjscContainer1;
    this.industryTypeSpinner = spinnerIndustryType;
    this.brandText = tvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTouchGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied while inflating and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTouchGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand makes the inflated layout the
    // root, not the parent. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_one_touch_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTouchGenerateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the failing resource id,
    // so the code after the block can name it. Lookups run in this order, so only the first
    // missing view is reported.
    missingId: {
      // The cast requires the root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_brand_input;
      EditText etBrandInput = ViewBindings.findChildViewById(rootView, id);
      if (etBrandInput == null) {
        break missingId;
      }

      id = R.id.et_slogan_input;
      EditText etSloganInput = ViewBindings.findChildViewById(rootView, id);
      if (etSloganInput == null) {
        break missingId;
      }

      id = R.id.gv_yjsc;
      GradientView gvYjsc = ViewBindings.findChildViewById(rootView, id);
      if (gvYjsc == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_yjsc;
      ImageView ivYjsc = ViewBindings.findChildViewById(rootView, id);
      if (ivYjsc == null) {
        break missingId;
      }

      id = R.id.ll_yjsc_container;
      LinearLayout llYjscContainer = ViewBindings.findChildViewById(rootView, id);
      if (llYjscContainer == null) {
        break missingId;
      }

      id = R.id.ll_yjsc_container1;
      LinearLayout llYjscContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llYjscContainer1 == null) {
        break missingId;
      }

      id = R.id.spinner_industry_type;
      Spinner spinnerIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIndustryType == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentOneTouchGenerateBinding((ConstraintLayout) rootView, container,
          etBrandInput, etSloganInput, gvYjsc, ivBackground, ivVideo, ivYjsc, llYjscContainer,
          llYjscContainer1, spinnerIndustryType, tvBrand);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
