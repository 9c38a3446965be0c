/*
 * Binds the fragment_mine layout: a ScrollView root and twenty child views of mixed types,
 * including a SmartRefreshLayout, a CircleImageView and a ListViewForScrollView from other
 * libraries. inflate inflates the layout without attaching it, optionally adds the root to a
 * parent, and then calls bind, which resolves each child by ID in declaration order. The private
 * constructor only stores what bind found, so the only way to get an instance is a bind call that
 * located every view; a missing view ends in an exception naming its resource ID.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvabex.baseutils.widget.CircleImageView;
import com.velvabex.baseutils.widget.ListViewForScrollView;
import com.velvabex.logoai.R;

public final class FragmentMineBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipTag;

  @NonNull
  public final LinearLayout phoneContent;

  @NonNull
  public final LinearLayout wdjfLayout;

  /**
   * Typed as TextView, matching what bind retrieves from m_ban_iv, so text methods rather than
   * image methods apply to it.
   */
  @NonNull
  public final TextView banIv;

  @NonNull
  public final ImageView chargeIv;

  /**
   * Declared with the library's CircleImageView type, and the generic lookup in bind casts to it.
   * A layout that puts a plain ImageView at m_head_iv therefore fails with ClassCastException
   * rather than with the missing-view exception.
   */
  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pointLeftIv;

  @NonNull
  public final ImageView pointRightIv;

  @NonNull
  public final TextView pointRightTv;

  @NonNull
  public final TextView pointTv;

  /**
   * Looked up like any other child; bind does not configure it, so setting an adapter and
   * listeners is left to the caller.
   */
  @NonNull
  public final ListViewForScrollView typeList;

  @NonNull
  public final LinearLayout userinfoLayout;

  @NonNull
  public final TextView userinfoTv;

  @NonNull
  public final TextView vipPayTv;

  @NonNull
  public final TextView vipTimeTv;

  @NonNull
  public final SmartRefreshLayout refreshLoading;

  @NonNull
  public final TextView refreshVipTv;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * Stores the root and the twenty children exactly as bind passed them; it makes no checks of its
   * own and relies on bind having rejected nulls.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ImageView vipIcon,
      @NonNull ImageView vipTag, @NonNull LinearLayout phoneContent,
      @NonNull LinearLayout wdjfLayout, @NonNull TextView banIv, @NonNull ImageView chargeIv,
      @NonNull CircleImageView headIv, @NonNull TextView nameTv, @NonNull ImageView pointLeftIv,
      @NonNull ImageView pointRightIv, @NonNull TextView pointRightTv, @NonNull TextView pointTv,
      @NonNull ListViewForScrollView typeList, @NonNull LinearLayout userinfoLayout,
      @NonNull TextView userinfoTv, @NonNull TextView vipPayTv, @NonNull TextView vipTimeTv,
      @NonNull SmartRefreshLayout refreshLoading, @NonNull TextView refreshVipTv,
      @NonNull RelativeLayout rlVip) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
    this.vipTag = vipTag;
    this.phoneContent = phoneContent;
    this.wdjfLayout = wdjfLayout;
    this.banIv = banIv;
    this.chargeIv = chargeIv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.pointLeftIv = pointLeftIv;
    this.pointRightIv = pointRightIv;
    this.pointRightTv = pointRightTv;
    this.pointTv = pointTv;
    this.typeList = typeList;
    this.userinfoLayout = userinfoLayout;
    this.userinfoTv = userinfoTv;
    this.vipPayTv = vipPayTv;
    this.vipTimeTv = vipTimeTv;
    this.refreshLoading = refreshLoading;
    this.refreshVipTv = refreshVipTv;
    this.rlVip = rlVip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and has no parent
    // to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToRoot stays false so that
    // attachment is decided below, and a true flag with a null parent throws NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first writes its ID into id, then breaks out of this labelled block on null and
    // skips all later lookups. For instance, if m_head_iv is missing, the six lookups before it
    // succeed, id holds R.id.m_head_iv at the break, and the exception names that resource.
    missingId: {
      id = R.id.iv_vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.ll_phone_content;
      LinearLayout phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.ll_wdjf;
      LinearLayout wdjfLayout = ViewBindings.findChildViewById(rootView, id);
      if (wdjfLayout == null) {
        break missingId;
      }

      id = R.id.m_ban_iv;
      TextView banIv = ViewBindings.findChildViewById(rootView, id);
      if (banIv == null) {
        break missingId;
      }

      id = R.id.m_charge_iv;
      ImageView chargeIv = ViewBindings.findChildViewById(rootView, id);
      if (chargeIv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_point_left_iv;
      ImageView pointLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (pointLeftIv == null) {
        break missingId;
      }

      id = R.id.m_point_right_iv;
      ImageView pointRightIv = ViewBindings.findChildViewById(rootView, id);
      if (pointRightIv == null) {
        break missingId;
      }

      id = R.id.m_point_right_tv;
      TextView pointRightTv = ViewBindings.findChildViewById(rootView, id);
      if (pointRightTv == null) {
        break missingId;
      }

      id = R.id.m_point_tv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.m_type_lv;
      ListViewForScrollView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout userinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoLayout == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView userinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userinfoTv == null) {
        break missingId;
      }

      id = R.id.m_vip_pay_tv;
      TextView vipPayTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTv == null) {
        break missingId;
      }

      id = R.id.m_vip_time_tv;
      TextView vipTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTv == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      SmartRefreshLayout refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.refresh_vip_tv;
      TextView refreshVipTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshVipTv == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast requires rootView itself
      // to be a ScrollView.
      return new FragmentMineBinding((ScrollView) rootView, vipIcon, vipTag, phoneContent,
          wdjfLayout, banIv, chargeIv, headIv, nameTv, pointLeftIv, pointRightIv, pointRightTv,
          pointTv, typeList, userinfoLayout, userinfoTv, vipPayTv, vipTimeTv, refreshLoading,
          refreshVipTv, rlVip);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name for the
    // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view produces a NullPointerException, so a caller catching it cannot tell a
    // missing view from other null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
