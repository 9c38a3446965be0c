/*
 * Builds a bottom sheet entirely in code: a white column with a save row, a grey spacer and a
 * cancel row, pinned to the bottom of the screen at full width. The save row dismisses the dialog
 * and then calls the listener, if one is set; the cancel row only dismisses. The listener is read
 * at click time, so it can be set before or after the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;

/**
 * Bottom sheet offered on a long press of a picture: save it to the album, or cancel. No layout of
 * the app fits it, so its views are built here.
 */
public class ShareDialog extends Dialog {

    public interface OnSaveListener {
        void onSave();
    }

    /**
     * Null until setOnSaveListener is called; a save tap then only dismisses.
     */
    private OnSaveListener onSaveListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.onSaveListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = dp(12);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        root.setBackground(background);

        TextView saveView = createItem(context, "保存图片");
        saveView.setOnClickListener(this::onSaveClick);
        root.addView(saveView);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // An 8 dp band of the divider colour across the full width separates the two rows.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dp(8)));

        TextView cancelView = createItem(context, "取消");
        cancelView.setOnClickListener(this::onCancelClick);
        root.addView(cancelView);

        setContentView(root);
        // The window is sized and placed after setContentView: full width, as tall as its content,
        // and anchored to the bottom.
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimStyle);
    }

    private TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) dp(54)));
        return item;
    }

    private float dp(float value) {
        // Converts dp to pixels with the display density; at density 2.0, dp(12) gives 24 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private void onSaveClick(View view) {
        // The dialog is dismissed before the listener runs.
        dismiss();
        if (onSaveListener != null) {
            onSaveListener.onSave();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
