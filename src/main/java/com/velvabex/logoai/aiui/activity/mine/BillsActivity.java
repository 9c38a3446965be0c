/*
 * Shows the signed-in user's billing records in a list and lets them request an invoice for one
 * record through a bottom dialog. initData binds the views and calls loadBills only when the user
 * is logged in. The request callbacks pass results to messageHandler: what 1000 refreshes the
 * adapter from the bills field, and what 2000 shows an error toast. showInvoiceDialog prefills a
 * form from one Bills.HistoryBean and keeps the chosen header kind and invoice kind in the
 * headerType and invoiceType fields, which the apply button reads when it builds the JSON request.
 * onDestroy drops any handler messages still queued.
 */
package com.velvabex.logoai.aiui.activity.mine;

import androidx.annotation.NonNull;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velvabex.baseutils.widget.ListViewForScrollView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.network.bean.Bills;
import com.velvabex.logoai.network.bean.NewBills;
import com.velvabex.logoai.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.BillsAdapter;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.CommonDialog;
import unnamed.BillsRequest;
import unnamed.DialogAnim;
import unnamed.ResultCallback3;

/**
 * @des 消费记录
 */
public class BillsActivity extends BaseActivity{


    /**
     * Passed to billListView.setEmptyView in initData.
     */
    LinearLayout emptyLayout;
    ListViewForScrollView billListView;
    LinearLayout rootLayout;
    TextView titleView;
    BillsAdapter billsAdapter;
    /**
     * Holds the latest non-empty result from loadBills. It is written in the request callback and
     * read when the handler gets message 1000, so an empty result never replaces it.
     */
    List<NewBills> bills;
    /**
     * Invoice header kind as a string: "1" is enterprise and "2" (the default) is person. It is
     * set by the bean's header_type when the dialog opens and by the two tab listeners, and the
     * apply handler uses it to choose which fields are required and sent.
     */
    String headerType = "2";
    /**
     * These hold a snapshot of the dialog's inputs, copied at the start of each apply tap before
     * validation and read only inside that click handler.
     */
    String personPhone,  orderNo, remark, taxId, enterpriseName, enterpriseEmail, enterpriseNumber,
            enterprisePhone, enterpriseAddress, openBank, bankAccount, personName, personEmail, idCard;
    /**
     * 1 means ordinary and 2 means special, as updateInvoiceUI draws them. Opening a dialog does
     * not reset it, so a new dialog starts with the last choice made in this activity.
     */
    int invoiceType = 1;
    /**
     * Created while the activity is constructed, so it is bound to that thread's Looper. The
     * request callbacks route their results through it, so adapter updates and toasts run there
     * whatever thread the callbacks use.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Ignores messages that arrive once the activity is finishing, so a closing screen's
            // adapter is not touched. Returning false lets Handler fall back to its own
            // handleMessage, which this code does not override.
            if (isFinishing()) {
                return false;
            }
            // Message 1000 has no payload, so the list is read from the bills field assigned just
            // before sending. Message 2000 carries the error text in obj.
            if (msg.what == 1000) {
                billsAdapter.setData(bills);
                billsAdapter.notifyDataSetChanged();
            } else if (msg.what == 2000) {
                String errorMsg = (String) msg.obj;
                ToastUtils.show(BillsActivity.this, errorMsg);
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initData() {
        // Views are bound first because the title bar setup and the adapter wiring below use them.
        rootLayout = (LinearLayout)findViewById(R.id.m_root_ll);
        titleView = (TextView)findViewById(R.id.m_title_tv);
        billListView = (ListViewForScrollView) findViewById(R.id.m_bill_lv);
        emptyLayout = (LinearLayout)findViewById(R.id.m_empty_ll);

        setImmersiveTitleBarDefault(rootLayout);
        titleView.setText("消费记录");

        billsAdapter = new BillsAdapter(this);
        billListView.setAdapter(billsAdapter);
        billListView.setEmptyView(emptyLayout);

        // Users who are not logged in get no request, and the adapter keeps no data.
        if (UserManager.getInstance().isLoggedIn()) {
            loadBills();
        }
    }

    /**
     * 加载消费记录
     */
    private void loadBills() {
        // Results arrive only through the callback, which forwards them to messageHandler rather
        // than touching views directly.
        new BillsRequest(this).load(new BillsRequest.Callback() {
            @Override
            public void onError(String error) {
                // Errors for which StringUtil.isEmpty is true are dropped without a toast.
                if (!StringUtil.isEmpty(error)) {
                    Message message = new Message();
                    message.obj = error;
                    message.what = 2000;
                    messageHandler.sendMessage(message);
                }
            }

            @Override
            public void onSuccess(List<NewBills> bills) {
                // Null or zero-size results send no message, so a list already shown stays as it
                // is.
                if (bills != null && bills.size() != 0){
                    // The field is assigned before the message is sent so the handler reads the
                    // new list.
                    BillsActivity.this.bills = bills;
                    messageHandler.sendEmptyMessage(1000);
                }
            }
        });
    }

    /**
     * Builds and shows a bottom dialog for one bill record. The record's state sets the status
     * banner and whether the apply button shows, its header type picks the enterprise or person
     * form, and its saved values prefill both forms.
     */
    public void showInvoiceDialog(Activity activity, Bills.HistoryBean bean) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_invoice).setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnim.BOTTOM)
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog1, view) -> {
                    dismissDialog(dialog1, view);
                });
        LinearLayout statusLayout = (LinearLayout) builder.findViewById(R.id.status_ll);
        TextView statusTv = (TextView) builder.findViewById(R.id.status_tv);
        ImageView inputDisableIv = (ImageView) builder.findViewById(R.id.input_disable_iv);
        TextView enterpriseTypeTv = (TextView) builder.findViewById(R.id.heading_type_enterprise);
        TextView personTypeTv = (TextView) builder.findViewById(R.id.heading_type_person);
        TextView ordinaryInvoiceTv = (TextView) builder.findViewById(R.id.ordinary_invoice_tv);
        TextView specialInvoiceTv = (TextView) builder.findViewById(R.id.special_invoice_tv);
        // Marks the ordinary or special button from the current invoiceType before any listener is
        // attached. For example, after an earlier tap on special, invoiceType is 2 and the dialog
        // opens with special selected.
        updateInvoiceUI(invoiceType, ordinaryInvoiceTv, specialInvoiceTv);
        LinearLayout personLayout = (LinearLayout) builder.findViewById(R.id.person_ll);
        LinearLayout enterpriseLayout = (LinearLayout) builder.findViewById(R.id.enterprise_ll);
        // The two tab listeners repeat the prefill branches below: each swaps the highlight
        // drawable and text colour and shows only its own form. Changing headerType here changes
        // which fields apply validates.
        enterpriseTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "1";
                enterpriseTypeTv.setBackgroundResource(R.drawable.rect_theme_7);
                enterpriseTypeTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                personTypeTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                personTypeTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.VISIBLE);
            }
        });
        personTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "2";
                personTypeTv.setBackgroundResource(R.drawable.rect_theme_7);
                personTypeTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                enterpriseTypeTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                enterpriseTypeTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.GONE);
            }
        });
        // Each invoice button updates the invoiceType field and the selected state together.
        ordinaryInvoiceTv.setOnClickListener(v -> selectOrdinaryInvoice(ordinaryInvoiceTv, specialInvoiceTv, v));
        specialInvoiceTv.setOnClickListener(v -> selectSpecialInvoice(ordinaryInvoiceTv, specialInvoiceTv, v));
        EditText personNumEt = (EditText) builder.findViewById(R.id.person_num_et);
        EditText personNameEt = (EditText) builder.findViewById(R.id.person_name_et);
        EditText personCardEt = (EditText) builder.findViewById(R.id.person_card_et);
        EditText personMailboxEt = (EditText) builder.findViewById(R.id.person_mailbox_et);
        EditText enterpriseNameEt = (EditText) builder.findViewById(R.id.enterprise_name_et);
        EditText enterpriseTaxEt = (EditText) builder.findViewById(R.id.enterprise_tax_et);
        EditText enterpriseMailboxEt = (EditText) builder.findViewById(R.id.enterprise_mailbox_et);
        EditText enterpriseNumEt = (EditText) builder.findViewById(R.id.enterprise_num_et);
        EditText enterprisePhoneEt = (EditText) builder.findViewById(R.id.enterprise_phone_et);
        EditText enterpriseAddressEt = (EditText) builder.findViewById(R.id.enterprise_address_et);
        EditText enterpriseBankEt = (EditText) builder.findViewById(R.id.enterprise_bank_et);
        EditText enterpriseBankNumEt = (EditText) builder.findViewById(R.id.enterprise_bank_num_et);
        TextView applyForTv = (TextView) builder.findViewById(R.id.apply_for);
        // State "1" (under review) and state "3" (issued) hide the apply button and show the
        // input_disable_iv overlay. State "2" shows the rejection reason in red and keeps the
        // inputs uncovered. Any other value, null included, hides the banner and overlay and
        // leaves apply at the layout's visibility.
        if ("1".equals(bean.getState())) {
            statusTv.setText("开票审核中");
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyForTv.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getState())) {
            statusTv.setText("驳回原因：" + bean.getState_msg());
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.red));
            applyForTv.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.GONE);
        } else if ("3".equals(bean.getState())) {
            statusTv.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            applyForTv.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            inputDisableIv.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
            inputDisableIv.setVisibility(View.GONE);
        }

        // Only "1" selects enterprise. Any other header_type, including null, falls to the person
        // form, because "1".equals(null) is false.
        if ("1".equals(bean.getHeader_type())) {
            //选中 type：企业
            headerType = "1";
            enterpriseTypeTv.setBackgroundResource(R.drawable.rect_theme_7);
            enterpriseTypeTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            personTypeTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            personTypeTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));

            personLayout.setVisibility(View.GONE);
            enterpriseLayout.setVisibility(View.VISIBLE);
        } else {
            headerType = "2";
            personTypeTv.setBackgroundResource(R.drawable.rect_theme_7);
            personTypeTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            enterpriseTypeTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            enterpriseTypeTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));

            personLayout.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.GONE);
        }

        // Header title, email and phone go into both forms, so switching tabs still shows the
        // saved values.
        enterpriseNameEt.setText(bean.getHeader_title());
        enterpriseTaxEt.setText(bean.getTax_id());
        enterpriseMailboxEt.setText(bean.getEmail());
        enterpriseNumEt.setText(bean.getPhone());

        personNumEt.setText(bean.getPhone());
        personNameEt.setText(bean.getHeader_title());
        personMailboxEt.setText(bean.getEmail());

        // Each optional field becomes visible only when the record has a value for it; otherwise
        // it keeps the layout's visibility.
        if (StringUtil.isNotEmpty(bean.getEnterprise_phone())){
            enterprisePhoneEt.setText(bean.getEnterprise_phone());
            enterprisePhoneEt.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(bean.getEnterprise_address())){
            enterpriseAddressEt.setText(bean.getEnterprise_address());
            enterpriseAddressEt.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(bean.getOpen_bank())){
            enterpriseBankEt.setText(bean.getOpen_bank());
            enterpriseBankEt.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(bean.getBank_account())){
            enterpriseBankNumEt.setText(bean.getBank_account());
            enterpriseBankNumEt.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(bean.getId_card())){
            personCardEt.setText(bean.getId_card());
            personCardEt.setVisibility(View.VISIBLE);
        }

        // Reads every input, whichever form is visible, then builds params. bill_id, out_trade_no,
        // fee and invoice_type are always sent; the remaining keys depend on headerType.
        applyForTv.setOnClickListener(v -> {
            personPhone = personNumEt.getText().toString();
            personName = personNameEt.getText().toString();
            idCard = personCardEt.getText().toString();
            personEmail = personMailboxEt.getText().toString();
            enterpriseName = enterpriseNameEt.getText().toString();
            taxId = enterpriseTaxEt.getText().toString();
            enterpriseEmail = enterpriseMailboxEt.getText().toString();
            enterpriseNumber = enterpriseNumEt.getText().toString();
            enterprisePhone = enterprisePhoneEt.getText().toString();
            enterpriseAddress = enterpriseAddressEt.getText().toString();
            openBank = enterpriseBankEt.getText().toString();
            bankAccount = enterpriseBankNumEt.getText().toString();

            Map<String, Object> params = new HashMap<>();
            params.put("bill_id", bean.getBill_id());
            params.put("out_trade_no", bean.getTradeno());
            params.put("fee", bean.getFee());
            params.put("invoice_type", invoiceType);
            if ("1".equals(headerType)) {
                // Enterprise requests need name, tax id, email and phone. For example, a blank tax
                // id makes "".equals(taxId) true, so a toast shows and no request is sent while
                // the dialog stays open. The optional bank and address values are sent even when
                // empty.
                if ("".equals(enterpriseName) || "".equals(taxId) || "".equals(enterpriseEmail) || "".equals(enterpriseNumber)) {
                    showText("请填写完整的信息!");
                    return;
                } else {
                    params.put("header_type", headerType);
                    params.put("header_title", enterpriseName);
                    params.put("tax_id", taxId);
                    params.put("email", enterpriseEmail);
                    params.put("phone", enterpriseNumber);
                    params.put("enterprise_phone", enterprisePhone);
                    params.put("enterprise_address", enterpriseAddress);
                    params.put("open_bank", openBank);
                    params.put("bank_account", bankAccount);
                }
            } else {
                // Person requests need phone, name and email; id_card is sent even when empty.
                if ("".equals(personPhone) || "".equals(personName) || "".equals(personEmail)) {
                    showText("请填写完整的信息!");
                    return;
                } else {
                    params.put("header_type", headerType);
                    params.put("header_title", personName);
                    params.put("email", personEmail);
                    params.put("phone", personPhone);
                    params.put("id_card", idCard);
                }
            }
            // The loading overlay is shown before the post, and both callbacks call hideOverlay.
            showLoading("申请中...");
            // The map is serialized to JSON with Gson and posted with this activity as the
            // context.
            ApiClient.postRequest(BillsActivity.this, "1177", new Gson().toJson(params), new ResultCallback3() {
                @Override
                public void onFailed(String err) {
                    // On failure only the dialog closes, and the bill list remains on screen.
                    showText("申请失败");
                    hideOverlay();
                    builder.dismiss();
                }

                @Override
                public void onSuccess(String success) {
                    // On success the whole activity finishes instead of only the dialog.
                    showText("申请成功");
                    hideOverlay();
                    finish();
                }
            });
        });
        builder.show();
    }

    /**
     * Null-guarded so the close listener does nothing when no dialog is passed.
     */
    private static void dismissDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A value of 2 selects special; any other value, including bad ones, selects ordinary.
     */
    private void updateInvoiceUI(int invoiceType, TextView ordinaryInvoiceTv, TextView specialInvoiceTv) {
        if (2 == invoiceType) {
            ordinaryInvoiceTv.setSelected(false);
            specialInvoiceTv.setSelected(true);
        } else {
            ordinaryInvoiceTv.setSelected(true);
            specialInvoiceTv.setSelected(false);
        }
    }

    /**
     * 选择专用发票
     */
    private void selectSpecialInvoice(TextView ordinaryInvoiceTv, TextView specialInvoiceTv, View view) {
        // The field is set together with the UI so the apply handler sends the same type the user
        // sees.
        invoiceType = 2;
        updateInvoiceUI(2, ordinaryInvoiceTv, specialInvoiceTv);
    }

    /**
     * 选择普通发票
     */
    private void selectOrdinaryInvoice(TextView ordinaryInvoiceTv, TextView specialInvoiceTv, View view) {
        invoiceType = 1;
        updateInvoiceUI(1, ordinaryInvoiceTv, specialInvoiceTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a queued 1000 or 2000 is not
        // delivered after destroy.
        messageHandler.removeCallbacksAndMessages(null);
    }
}
