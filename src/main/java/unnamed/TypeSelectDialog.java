/*
 * Builds a full-width dialog anchored to the bottom, with a row of example cards made from the
 * list given to setData. The cards are built once, in onCreate, so setData must be called before
 * the dialog is first shown. Both buttons go through onTypeClick, which dismisses the dialog and
 * then passes the index to the listener, if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.TempImageRemindBeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that shows example photos (good ones marked right, bad ones wrong) and lets the
 * user take a photo (index 0) or import one (index 1). A pick closes the sheet before the
 * listener runs.
 */
public class TypeSelectDialog extends Dialog {

    /**
     * It starts empty, so onCreate adds no cards when setData is never called.
     */
    private List<TempImageRemindBeam> data = new ArrayList<>();
    private TypeSelectListener listener;

    public TypeSelectDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /** The example photos, shown side by side in list order. */
    public void setData(List<TempImageRemindBeam> data) {
        // The list is stored as given, so changes made to it before onCreate appear in the cards.
        this.data = data;
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogImageRemindBinding binding = DialogImageRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // This is set after setContentView, so the window spans the screen width and wraps its
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimStyle);

        LayoutInflater inflater = getLayoutInflater();
        for (TempImageRemindBeam bean : data) {
            ItemImgRemindBinding item = ItemImgRemindBinding.inflate(inflater, binding.paramsLayout, false);
            item.tempImage.setImageResource(bean.getImgRes());
            // isRight selects the check mark; otherwise the error mark is shown.
            item.imgTag.setImageResource(bean.isRight() ? R.mipmap.icon_ok_operate : R.mipmap.icon_select_error);
            item.tempTitle.setText(bean.getTitle());
            // A size of zero with weight 1 gives each card an equal share of paramsLayout, so
            // three cards get a third each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            binding.paramsLayout.addView(item.getRoot(), params);
        }

        binding.btnTakePhoto.setOnClickListener(view -> onTypeClick(0));
        binding.btnImport.setOnClickListener(view -> onTypeClick(1));
    }

    private void onTypeClick(int index) {
        // The dialog is dismissed before the listener runs, so a listener that opens the camera or
        // a picker does so with the sheet already closing.
        dismiss();
        if (listener != null) {
            listener.onTypeSelected(index);
        }
    }
}
