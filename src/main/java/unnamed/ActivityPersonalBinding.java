package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvabex.logoai.R;

public final class ActivityPersonalBinding implements LayoutBinding {
  @NeverNull
  private final LinearLayout rootView;

  @NeverNull
  public final ListView deviceLv;

  @NeverNull
  public final ListView personalLv;

  @NeverNull
  public final ListView useLv;

  /**
   * Only bind creates instances, after every required view has been found.
   */
  private ActivityPersonalBinding(@NeverNull LinearLayout rootView, @NeverNull ListView mDeviceLv,
      @NeverNull ListView mPersonalLv, @NeverNull ListView mUseLv) {
    this.rootView = rootView;
    this.deviceLv = mDeviceLv;
    this.personalLv = mPersonalLv;
    this.useLv = mUseLv;
  }

  @Override
  @NeverNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ActivityPersonalBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ActivityPersonalBinding inflate(@NeverNull LayoutInflater inflater,
      @CanBeNull ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ActivityPersonalBinding bind(@NeverNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.m_device_lv;
      ListView mDeviceLv = (ListView) ViewFinder.findChildViewById(rootView, id);
      if (mDeviceLv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView mPersonalLv = (ListView) ViewFinder.findChildViewById(rootView, id);
      if (mPersonalLv == null) {
        break missingId;
      }

      id = R.id.m_use_lv;
      ListView mUseLv = (ListView) ViewFinder.findChildViewById(rootView, id);
      if (mUseLv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPersonalBinding((LinearLayout) rootView, mDeviceLv, mPersonalLv, mUseLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
