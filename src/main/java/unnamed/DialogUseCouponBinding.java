/*
 * Binds the views of the coupon dialog layout to typed fields so callers can use them without
 * looking each one up. Callers first inflate the layout, or hand over a view they already have,
 * and then bind looks up each child by ID. If any child is missing, no binding is made: the lookup
 * fails with an exception that names the first missing ID.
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

import cn.iwgang.countdownview.CountdownView;

import com.velvabex.logoai.R;

public final class DialogUseCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountdownView couponTimeView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final ImageView useIconView;

    private DialogUseCouponBinding(@NonNull LinearLayout rootView,
            @NonNull CountdownView mCouponTimeTv, @NonNull TextView mNameTv,
            @NonNull TextView mPriceTv, @NonNull ImageView mUseIv) {
        this.rootView = rootView;
        this.couponTimeView = mCouponTimeTv;
        this.nameView = mNameTv;
        this.priceView = mPriceTv;
        this.useIconView = mUseIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then adds the view by hand, so attachToParent set
        // to true needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUseCouponBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before the check, so breaking out leaves id holding the
        // first ID that was not found, for the message below.
        missingId: {
            id = R.id.m_coupon_time_tv;
            CountdownView mCouponTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (mCouponTimeTv == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
            if (mNameTv == null) {
                break missingId;
            }

            id = R.id.m_price_tv;
            TextView mPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (mPriceTv == null) {
                break missingId;
            }

            id = R.id.m_use_iv;
            ImageView mUseIv = ViewBindings.findChildViewById(rootView, id);
            if (mUseIv == null) {
                break missingId;
            }

            // Reached only when all four children exist; the root itself must be a LinearLayout or
            // this cast throws ClassCastException.
            return new DialogUseCouponBinding((LinearLayout) rootView, mCouponTimeTv, mNameTv,
                    mPriceTv, mUseIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
