/*
 * Wraps the login screen layout as a set of typed, final view references so callers avoid repeated
 * lookups. Control runs from inflate(inflater) into the three-argument inflate, which inflates the
 * layout and optionally attaches it, then into bind, which finds each of the fourteen child views
 * by ID and only then calls the private constructor. A binding therefore exists only when every
 * child was found; otherwise bind throws before any object is built. The root view must be a
 * ConstraintLayout, since bind casts it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

public final class ActivityMobileLoginBinding implements ViewBinding {
    /**
     * Backing field for getRoot; it holds the same view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so bind stores it without a cast and any view type with this ID is
     * accepted.
     */
    @NonNull
    public final View bgLogo;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final RelativeLayout mAccountRl;

    @NonNull
    public final ImageView mChoiceIv;

    @NonNull
    public final EditText mCodeEt;

    @NonNull
    public final TextView mCodeTv;

    @NonNull
    public final GradientView mLoginTv;

    @NonNull
    public final LinearLayout mOneLoginLl;

    @NonNull
    public final EditText mPhoneEt;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final LinearLayout qq;

    @NonNull
    public final TextView userStatement;

    @NonNull
    public final LinearLayout wx;

    @NonNull
    public final LinearLayout xiaomi;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private ActivityMobileLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLogo,
            @NonNull LinearLayout llLogin, @NonNull RelativeLayout mAccountRl,
            @NonNull ImageView mChoiceIv, @NonNull EditText mCodeEt, @NonNull TextView mCodeTv,
            @NonNull GradientView mLoginTv, @NonNull LinearLayout mOneLoginLl,
            @NonNull EditText mPhoneEt, @NonNull TextView privacy, @NonNull LinearLayout qq,
            @NonNull TextView userStatement, @NonNull LinearLayout wx,
            @NonNull LinearLayout xiaomi) {
        this.rootView = rootView;
        this.bgLogo = bgLogo;
        this.llLogin = llLogin;
        this.mAccountRl = mAccountRl;
        this.mChoiceIv = mChoiceIv;
        this.mCodeEt = mCodeEt;
        this.mCodeTv = mCodeTv;
        this.mLoginTv = mLoginTv;
        this.mOneLoginLl = mOneLoginLl;
        this.mPhoneEt = mPhoneEt;
        this.privacy = privacy;
        this.qq = qq;
        this.userStatement = userStatement;
        this.wx = wx;
        this.xiaomi = xiaomi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches; the parent is still used to build
        // the root's layout params, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent at that point throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block knows which view to report.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing only the first in
            // this order is reported; for example, missing both ll_login and wx reports ll_login.
            id = R.id.bg_logo;
            View bgLogo = ViewBindings.findChildViewById(rootView, id);
            if (bgLogo == null) {
                break missingId;
            }

            id = R.id.ll_login;
            // The cast is unchecked: a view with this ID but a different type throws
            // ClassCastException instead of the missing-view error.
            LinearLayout llLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.m_account_rl;
            RelativeLayout mAccountRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mAccountRl == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView mChoiceIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mChoiceIv == null) {
                break missingId;
            }

            id = R.id.m_code_et;
            EditText mCodeEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mCodeEt == null) {
                break missingId;
            }

            id = R.id.m_code_tv;
            TextView mCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mCodeTv == null) {
                break missingId;
            }

            id = R.id.m_login_tv;
            GradientView mLoginTv = (GradientView) ViewBindings.findChildViewById(rootView, id);
            if (mLoginTv == null) {
                break missingId;
            }

            id = R.id.m_one_login_ll;
            LinearLayout mOneLoginLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mOneLoginLl == null) {
                break missingId;
            }

            id = R.id.m_phone_et;
            EditText mPhoneEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mPhoneEt == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.qq;
            LinearLayout qq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (qq == null) {
                break missingId;
            }

            id = R.id.user_statement;
            TextView userStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userStatement == null) {
                break missingId;
            }

            id = R.id.wx;
            LinearLayout wx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (wx == null) {
                break missingId;
            }

            id = R.id.xiaomi;
            LinearLayout xiaomi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (xiaomi == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded.
            return new ActivityMobileLoginBinding((ConstraintLayout) rootView, bgLogo, llLogin,
                    mAccountRl, mChoiceIv, mCodeEt, mCodeTv, mLoginTv, mOneLoginLl, mPhoneEt,
                    privacy, qq, userStatement, wx, xiaomi);
        }
        // id here is the first ID whose lookup returned null; the message uses its full resource
        // name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
