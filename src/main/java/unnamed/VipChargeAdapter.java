/*
 * Supplies the rows for a list of membership charge options held as ChargeInfoV2 items. getView
 * reuses each row through a ViewHolder stored as the view tag, then styles it by whether its
 * position equals selectedPosition. It shows the discount badge on the first row unless
 * hideDiscountBadge has been called, and fills the title, per-day price and total price from the
 * item. The list and coupon price come from setChargeInfos and setCouponPrice; these setters and
 * selectedPosition only store values, so rows change only when getView runs again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvabex.logoai.R;
import com.velvabex.logoai.manager.bean.ChargeInfoV2;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

public class VipChargeAdapter extends BaseAdapter {
    /**
     * Compared with each position in getView, so the default 0 highlights the first row; a value
     * matching no row leaves every row unselected.
     */
    public int selectedPosition = 0;

    Context context;
    List<ChargeInfoV2> chargeInfos;
    /**
     * Shown in the coupon text of long-duration rows only when it is non-null and greater than
     * zero.
     */
    BigDecimal couponPrice;

    // Whether the first item shows the discount badge
    boolean showDiscountBadge = true;

    public VipChargeAdapter(Context context) {
        this.context = context;
    }

    /**
     * One-way: nothing in this class sets showDiscountBadge back to true.
     */
    public void hideDiscountBadge() {
        showDiscountBadge = false;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setChargeInfos supplies
        // one.
        return chargeInfos == null ? 0 : chargeInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return chargeInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as tag, so the findViewById lookups run
        // only once per inflated view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_vip, null);
            holder = new ViewHolder();
            holder.flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
            holder.layout = (LinearLayout) view.findViewById(R.id.layout);
            holder.llOldPrice = (LinearLayout) view.findViewById(R.id.ll_old_price);
            holder.llAveragePrice = (LinearLayout) view.findViewById(R.id.ll_average_price);
            holder.llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            holder.mTimeTv = (TextView) view.findViewById(R.id.m_time_tv);
            holder.mPriceTv = (TextView) view.findViewById(R.id.m_price_tv);
            holder.mUnitTv = (TextView) view.findViewById(R.id.m_unit_tv);
            holder.mTipTv = (TextView) view.findViewById(R.id.m_tip_tv);
            holder.averagePriceTv = (TextView) view.findViewById(R.id.average_price_tv);
            holder.averageUnitTv = (TextView) view.findViewById(R.id.average_unit_tv);
            holder.discountsIv = (TextView) view.findViewById(R.id.discounts_iv);
            holder.rlVipDiscounts = (RelativeLayout) view.findViewById(R.id.rl_vip_discounts);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only position 0 can show the badge, and only while showDiscountBadge is true; every
        // other case sets GONE so a recycled row does not keep it.
        if(i == 0 && showDiscountBadge){
            holder.rlVipDiscounts.setVisibility(View.VISIBLE);
        } else {
            holder.rlVipDiscounts.setVisibility(View.GONE);
        }

        if (chargeInfos.get(i).getProducttype() == 102) {
            holder.mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        } else {
            holder.mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            holder.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.layout.getLayoutParams();
        // The selected row uses larger text (time 18, tip 16, average unit 18, average price 24,
        // in sp as TextView's default unit) against 12, 12, 12 and 18 for other rows, the c_fe6240
        // highlight colour, a gradient background and smaller top margins (1 dp and 12 dp against
        // 12 dp and 16 dp). Both branches set the same properties, height 126 dp included, because
        // the row may be recycled from the other state.
        if (selectedPosition == i) {
            holder.mTimeTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.mTimeTv.setTextSize(18);
            holder.mTipTv.setTextColor(ContextCompat.getColor(context, R.color.c_fe6240));
            holder.mTipTv.setTextSize(16);
            holder.averageUnitTv.setTextColor(ContextCompat.getColor(context, R.color.c_fe6240));
            holder.averageUnitTv.setTextSize(18);
            holder.averagePriceTv.setTextColor(ContextCompat.getColor(context, R.color.c_fe6240));
            holder.averagePriceTv.setTextSize(24);
            holder.llLayout.setBackgroundResource(R.drawable.gradient_ffece3_white_r14);
            holder.mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) holder.llLayout.getLayoutParams();
            layoutparams.height = DensityUtils.dp2px(context, 126);
            holder.llLayout.setLayoutParams(layoutparams);

            LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams) holder.llOldPrice.getLayoutParams();
            layoutparams1.topMargin = DensityUtils.dp2px(context, 1);
            holder.llOldPrice.setLayoutParams(layoutparams1);

            LinearLayout.LayoutParams layoutparams2 = (LinearLayout.LayoutParams) holder.llAveragePrice.getLayoutParams();
            layoutparams2.topMargin = DensityUtils.dp2px(context, 12);
            holder.llAveragePrice.setLayoutParams(layoutparams2);

            // Splits the screen width minus 40 dp of side space into three and subtracts 30
            // pixels; if Utils.dp2px gives 120 for 40 dp on a 1080-pixel screen, the width is
            // (1080 - 120) / 3 - 30 = 290 pixels.
            int width = (holder.llLayout.getContext().getResources().getDisplayMetrics().widthPixels - Utils.dp2px(holder.llLayout.getContext(), 20 * 2)) / 3 - 30;

            ViewGroup.LayoutParams layoutParams4 = holder.llLayout.getLayoutParams();
            layoutParams4.width = width;
            holder.llLayout.setLayoutParams(layoutParams4);
        } else {
            holder.llLayout.setBackgroundResource(R.drawable.gradient_ffffff_ffffff_r14);
            holder.mTimeTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.mTimeTv.setTextSize(12);
            holder.mTipTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.mTipTv.setTextSize(12);
            holder.averageUnitTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.averageUnitTv.setTextSize(12);
            holder.averagePriceTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
            holder.averagePriceTv.setTextSize(18);
            holder.mUnitTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));

            LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams) holder.llOldPrice.getLayoutParams();
            layoutparams1.topMargin = DensityUtils.dp2px(context, 12);
            holder.llOldPrice.setLayoutParams(layoutparams1);


            LinearLayout.LayoutParams layoutparams2 = (LinearLayout.LayoutParams) holder.llAveragePrice.getLayoutParams();
            layoutparams2.topMargin = DensityUtils.dp2px(context, 16);
            holder.llAveragePrice.setLayoutParams(layoutparams2);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.llLayout.getLayoutParams();
            layoutParams1.height = DensityUtils.dp2px(context, 126);
            holder.llLayout.setLayoutParams(layoutParams1);

            holder.mPriceTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));

            // Same split with 44 dp and 35 pixels, so unselected rows come out narrower: with
            // dp2px giving 132, (1080 - 132) / 3 - 35 = 316 - 35 = 281 pixels.
            int width = (holder.llLayout.getContext().getResources().getDisplayMetrics().widthPixels - Utils.dp2px(holder.llLayout.getContext(), 22 * 2)) / 3 - 35;

            ViewGroup.LayoutParams layoutParams2 = holder.llLayout.getLayoutParams();
            layoutParams2.width = width;
            holder.llLayout.setLayoutParams(layoutParams2);
        }

        // Without a title the quantity decides: 360 or more shows a fixed label with a fixed
        // average of 0.01, otherwise the average is realprice divided by duration through
        // Utils.div with 2 as its last argument.
        if (StringUtil.isEmpty(chargeInfos.get(i).getTitle())) {
            if (chargeInfos.get(i).getQuantity() >= 360) {
                holder.mTimeTv.setText("终身会员");
                holder.mTipTv.setText("元/天");
                holder.averagePriceTv.setText("0.01");
                holder.averageUnitTv.setText("￥");
            } else {
                holder.mTipTv.setText("/天");
                holder.averagePriceTv.setText("" + Utils.div("" + chargeInfos.get(i).getRealprice(), "" + chargeInfos.get(i).getDuration(), 2));
                holder.averageUnitTv.setText("￥");
            }
        } else {
            holder.mTimeTv.setText(chargeInfos.get(i).getTitle());
            holder.averageUnitTv.setText("￥");
            holder.mTipTv.setText("/天");
            // Durations of at least 3650 (10 * 365) show the fixed 0.01 average; the coupon text
            // appears only here, and only for a positive couponPrice.
            if (chargeInfos.get(i).getDuration() >= 10 * 365) {
                holder.averagePriceTv.setText("0.01");
                if (couponPrice != null && couponPrice.signum() > 0) {
                    holder.discountsIv.setVisibility(View.VISIBLE);
                    holder.discountsIv.setText("限时特惠" + couponPrice + "元");
                }
            } else {
                holder.averagePriceTv.setText("" + Utils.div("" + chargeInfos.get(i).getRealprice(), "" + chargeInfos.get(i).getDuration(), 2));
            }
        }
        // The total price is written for every row, formatted with the pattern 0.00.
        holder.mPriceTv.setText(Utils.setFormat("0.00", "" + chargeInfos.get(i).getRealprice()));
        return view;
    }

    /**
     * Stores the given list itself, so later changes to it are seen by getView; the adapter is not
     * refreshed here.
     */
    public void setChargeInfos(List<ChargeInfoV2> chargeInfos) {
        this.chargeInfos = chargeInfos;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Caches a row's child views so getView can restyle a recycled row without looking them up
     * again.
     */
    private static class ViewHolder {
        LinearLayout layout;
        TextView mTimeTv;
        TextView mUnitTv;
        TextView mPriceTv;

        LinearLayout llOldPrice;
        LinearLayout llAveragePrice;
        TextView averagePriceTv;

        TextView averageUnitTv;
        TextView spareTextView;
        TextView spareTextView2;
        FrameLayout flContainer;
        TextView mTipTv;
        TextView discountsIv;
        RelativeLayout rlVipDiscounts;
        LinearLayout llLayout;
    }
}
