/*
 * Holds direct references to the views of the dialog_vip_coupon layout, so callers read fields
 * instead of searching the view tree. inflate builds the tree from that layout and passes it to
 * bind. bind looks up each child by id, casts it to its widget type and hands the whole set to the
 * private constructor. bind fails fast: the first id it cannot find is turned into its resource
 * name and thrown as a NullPointerException, so a binding is never returned with a missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there.
 */
public final class DialogVipCouponBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; bind casts whatever root it receives to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final ImageView useIcon;

  /**
   * Looked up under the id rl_coupon but cast to LinearLayout in bind, so the layout must give
   * that id to a LinearLayout or subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout couponRow;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView couponContentText;

  @NonNull
  public final TextView couponEndTimeText;

  /**
   * Bound from the id tv_coupun_price as spelled in the layout resource; renaming that id in the
   * layout also means changing the lookup in bind.
   */
  @NonNull
  public final TextView couponPriceText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView vipAgreementText;

  @NonNull
  public final TextView wxText;

  /**
   * Receives the views already found and cast by bind, in field-declaration order; parameter names
   * follow the layout ids while the fields use longer names, e.g. cbAgreement is stored as
   * agreementCheckBox and mUseIv as useIcon.
   */
  private DialogVipCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivAlipay, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivWx, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llWx, @NonNull ImageView mUseIv, @NonNull LinearLayout rlCoupon,
      @NonNull TextView tvAlipay, @NonNull TextView tvCouponContent,
      @NonNull TextView tvCouponEndtime, @NonNull TextView tvCoupunPrice, @NonNull TextView tvHour,
      @NonNull TextView tvMin, @NonNull TextView tvSecond, @NonNull TextView tvVipAgreement,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.agreementCheckBox = cbAgreement;
    this.alipayIcon = ivAlipay;
    this.backgroundImage = ivBg;
    this.closeIcon = ivClose;
    this.wxIcon = ivWx;
    this.alipayLayout = llAlipay;
    this.contentLayout = llContent;
    this.couponLayout = llCoupon;
    this.payLayout = llPay;
    this.wxLayout = llWx;
    this.useIcon = mUseIv;
    this.couponRow = rlCoupon;
    this.alipayText = tvAlipay;
    this.couponContentText = tvCouponContent;
    this.couponEndTimeText = tvCouponEndtime;
    this.couponPriceText = tvCoupunPrice;
    this.hourText = tvHour;
    this.minuteText = tvMin;
    this.secondText = tvSecond;
    this.vipAgreementText = tvVipAgreement;
    this.wxText = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without attaching; attaching separately keeps the returned view the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the failed id,
    // skipping the return; lookups run in a fixed order, so when several views are missing only
    // the first in this sequence is reported.
    missingId: {
      id = R.id.cb_agreement;
      // A view with this id but of another class throws ClassCastException here rather than the
      // NullPointerException below.
      CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.m_use_iv;
      ImageView mUseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mUseIv == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      LinearLayout rlCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      TextView tvCouponContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_endtime;
      TextView tvCouponEndtime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponEndtime == null) {
        break missingId;
      }

      id = R.id.tv_coupun_price;
      TextView tvCoupunPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoupunPrice == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the argument order must match the
      // constructor exactly, because many neighbours share a type and a swap would still compile.
      return new DialogVipCouponBinding((RelativeLayout) rootView, cbAgreement, ivAlipay, ivBg,
          ivClose, ivWx, llAlipay, llContent, llCoupon, llPay, llWx, mUseIv, rlCoupon, tvAlipay,
          tvCouponContent, tvCouponEndtime, tvCoupunPrice, tvHour, tvMin, tvSecond, tvVipAgreement,
          tvWx);
    }
    // getResourceName gives the name in package:type/entry form, and throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
