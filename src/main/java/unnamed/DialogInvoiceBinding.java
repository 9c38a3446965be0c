/*
 * Binds every child view of the dialog_invoice layout to a typed public field, so callers reach
 * each one without a lookup of their own. Both inflate methods inflate the layout and pass the new
 * root to bind, and bind is also the entry point when the view hierarchy already exists. bind
 * finds each required child by id and builds an instance only when all of them are present;
 * otherwise it throws. Every reference is final and set once in the private constructor, so a
 * built instance never holds a missing view.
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
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class DialogInvoiceBinding implements ViewBinding {
  /**
   * Root of the layout as handed to bind, cast to LinearLayout; getRoot returns it, and its
   * children are what the other fields point to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFor;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText enterpriseAddressEt;

  @NonNull
  public final EditText enterpriseBankEt;

  @NonNull
  public final EditText enterpriseBankNumEt;

  /**
   * Child LinearLayout found under id enterprise_ll; it is the group form of a view, so a caller
   * can act on it as a whole.
   */
  @NonNull
  public final LinearLayout enterpriseLl;

  @NonNull
  public final EditText enterpriseMailboxEt;

  @NonNull
  public final EditText enterpriseNameEt;

  @NonNull
  public final EditText enterpriseNumEt;

  @NonNull
  public final EditText enterprisePhoneEt;

  @NonNull
  public final EditText enterpriseTaxEt;

  @NonNull
  public final TextView headingTypeEnterprise;

  @NonNull
  public final TextView headingTypePerson;

  @NonNull
  public final ImageView inputDisableIv;

  @NonNull
  public final TextView ordinaryInvoiceTv;

  @NonNull
  public final EditText personCardEt;

  /**
   * Child LinearLayout found under id person_ll, held in the same way as enterpriseLl.
   */
  @NonNull
  public final LinearLayout personLl;

  @NonNull
  public final EditText personMailboxEt;

  @NonNull
  public final EditText personNameEt;

  @NonNull
  public final EditText personNumEt;

  @NonNull
  public final TextView specialInvoiceTv;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores the references.
   */
  private DialogInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView applyFor,
      @NonNull ImageView closeIv, @NonNull EditText enterpriseAddressEt,
      @NonNull EditText enterpriseBankEt, @NonNull EditText enterpriseBankNumEt,
      @NonNull LinearLayout enterpriseLl, @NonNull EditText enterpriseMailboxEt,
      @NonNull EditText enterpriseNameEt, @NonNull EditText enterpriseNumEt,
      @NonNull EditText enterprisePhoneEt, @NonNull EditText enterpriseTaxEt,
      @NonNull TextView headingTypeEnterprise, @NonNull TextView headingTypePerson,
      @NonNull ImageView inputDisableIv, @NonNull TextView ordinaryInvoiceTv,
      @NonNull EditText personCardEt, @NonNull LinearLayout personLl,
      @NonNull EditText personMailboxEt, @NonNull EditText personNameEt,
      @NonNull EditText personNumEt, @NonNull TextView specialInvoiceTv,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyFor = applyFor;
    this.closeIv = closeIv;
    this.enterpriseAddressEt = enterpriseAddressEt;
    this.enterpriseBankEt = enterpriseBankEt;
    this.enterpriseBankNumEt = enterpriseBankNumEt;
    this.enterpriseLl = enterpriseLl;
    this.enterpriseMailboxEt = enterpriseMailboxEt;
    this.enterpriseNameEt = enterpriseNameEt;
    this.enterpriseNumEt = enterpriseNumEt;
    this.enterprisePhoneEt = enterprisePhoneEt;
    this.enterpriseTaxEt = enterpriseTaxEt;
    this.headingTypeEnterprise = headingTypeEnterprise;
    this.headingTypePerson = headingTypePerson;
    this.inputDisableIv = inputDisableIv;
    this.ordinaryInvoiceTv = ordinaryInvoiceTv;
    this.personCardEt = personCardEt;
    this.personLl = personLl;
    this.personMailboxEt = personMailboxEt;
    this.personNameEt = personNameEt;
    this.personNumEt = personNumEt;
    this.specialInvoiceTv = specialInvoiceTv;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so no parent is used when the root is inflated.
   */
  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so bind
    // receives the layout's own root rather than the parent, which is what an attaching inflate
    // would return; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sits inside the labeled block missingId, and id is set before each one, so the
   * first null lookup breaks out with id still naming that view. The return inside the block is
   * reached only when all 24 children were found.
   */
  @NonNull
  public static DialogInvoiceBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; it is read after the block to build the error
    // message.
    int id;
    missingId: {
      id = R.id.apply_for;
      // The generic result takes its type from the declared variable, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than returning null.
      TextView applyFor = ViewBindings.findChildViewById(rootView, id);
      if (applyFor == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.enterprise_address_et;
      EditText enterpriseAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAddressEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_et;
      EditText enterpriseBankEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankEt == null) {
        break missingId;
      }

      id = R.id.enterprise_bank_num_et;
      EditText enterpriseBankNumEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseBankNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_ll;
      LinearLayout enterpriseLl = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseLl == null) {
        break missingId;
      }

      id = R.id.enterprise_mailbox_et;
      EditText enterpriseMailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseMailboxEt == null) {
        break missingId;
      }

      id = R.id.enterprise_name_et;
      EditText enterpriseNameEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameEt == null) {
        break missingId;
      }

      id = R.id.enterprise_num_et;
      EditText enterpriseNumEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNumEt == null) {
        break missingId;
      }

      id = R.id.enterprise_phone_et;
      EditText enterprisePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (enterprisePhoneEt == null) {
        break missingId;
      }

      id = R.id.enterprise_tax_et;
      EditText enterpriseTaxEt = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTaxEt == null) {
        break missingId;
      }

      id = R.id.heading_type_enterprise;
      TextView headingTypeEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (headingTypeEnterprise == null) {
        break missingId;
      }

      id = R.id.heading_type_person;
      TextView headingTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (headingTypePerson == null) {
        break missingId;
      }

      id = R.id.input_disable_iv;
      ImageView inputDisableIv = ViewBindings.findChildViewById(rootView, id);
      if (inputDisableIv == null) {
        break missingId;
      }

      id = R.id.ordinary_invoice_tv;
      TextView ordinaryInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryInvoiceTv == null) {
        break missingId;
      }

      id = R.id.person_card_et;
      EditText personCardEt = ViewBindings.findChildViewById(rootView, id);
      if (personCardEt == null) {
        break missingId;
      }

      id = R.id.person_ll;
      LinearLayout personLl = ViewBindings.findChildViewById(rootView, id);
      if (personLl == null) {
        break missingId;
      }

      id = R.id.person_mailbox_et;
      EditText personMailboxEt = ViewBindings.findChildViewById(rootView, id);
      if (personMailboxEt == null) {
        break missingId;
      }

      id = R.id.person_name_et;
      EditText personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.person_num_et;
      EditText personNumEt = ViewBindings.findChildViewById(rootView, id);
      if (personNumEt == null) {
        break missingId;
      }

      id = R.id.special_invoice_tv;
      TextView specialInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (specialInvoiceTv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type, even when every child was found.
      return new DialogInvoiceBinding((LinearLayout) rootView, applyFor, closeIv,
          enterpriseAddressEt, enterpriseBankEt, enterpriseBankNumEt, enterpriseLl,
          enterpriseMailboxEt, enterpriseNameEt, enterpriseNumEt, enterprisePhoneEt,
          enterpriseTaxEt, headingTypeEnterprise, headingTypePerson, inputDisableIv,
          ordinaryInvoiceTv, personCardEt, personLl, personMailboxEt, personNameEt, personNumEt,
          specialInvoiceTv, statusLl, statusTv, titleTv);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing
    // id, for example the name of R.id.close_iv if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore fails here, when bind is called, rather than later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
