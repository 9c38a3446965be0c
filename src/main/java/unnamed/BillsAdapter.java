/*
 * Shows paid orders as list rows. setData swaps in the list, getCount sizes it, and getView builds
 * or reuses a row through its tagged BillViewHolder, then fills in the order number, the fee and
 * the invoice label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.BillsActivity;
import com.velvabex.logoai.network.bean.NewBills;

import java.util.List;

/**
 * Rows of the user's paid orders: order number, amount and the invoice state. The invoice button
 * opens BillsActivity's invoice dialog for that order, so the adapter must be built with the
 * BillsActivity itself.
 */
public class BillsAdapter extends BaseAdapter {
    Context context;
    List<NewBills> bills;

    public BillsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the reference and notifies no one, so the rows on screen change only after the caller
     * notifies the adapter.
     */
    public void setData(List<NewBills> bills) {
        this.bills = bills;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list can be shown before setData is called.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay with a bill once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillViewHolder holder;
        // Only a new row is inflated and tagged; a recycled row takes its holder from the tag and
        // skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bill, parent, false);
            holder = new BillViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BillViewHolder) convertView.getTag();
        }
        NewBills bill = bills.get(position);
        holder.orderView.setText("订单号：" + bill.getTradeno());
        holder.feeView.setText("￥" + bill.getFee());
        holder.invoiceView.setText(invoiceText(bill.getState()));
        // The listener is set again on every bind, so a recycled row's button acts on the bill now
        // shown in it.
        holder.invoiceView.setOnClickListener(view ->
                ((BillsActivity) context).showInvoiceDialog((Activity) context, bill));
        return convertView;
    }

    /** "1" under review, "2" rejected, "3" issued; anything else has no invoice request yet. */
    private static String invoiceText(String state) {
        // Calling equals on the literal sends a null state to the default label.
        if ("1".equals(state)) {
            return "开票审核中";
        } else if ("2".equals(state)) {
            return "开票被驳回";
        } else if ("3".equals(state)) {
            return "已开票";
        }
        return "申请开票";
    }

    static class BillViewHolder {
        TextView orderView;
        TextView feeView;
        TextView invoiceView;

        BillViewHolder(View convertView) {
            this.orderView = convertView.findViewById(R.id.m_name_tv);
            this.feeView = convertView.findViewById(R.id.m_price_tv);
            this.invoiceView = convertView.findViewById(R.id.submit_tv);
        }
    }
}
