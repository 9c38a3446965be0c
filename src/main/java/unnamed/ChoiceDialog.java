/*
 * A full-width dialog anchored to the bottom of the screen, with three actions. The two choice
 * rows pass a fixed index to onChoiceClick, which dismisses the sheet before calling the listener.
 * Anything the listener opens, such as the camera or another dialog, therefore starts after this
 * sheet has closed. With no listener set, a choice only closes the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;

/**
 * Bottom sheet that asks where the photo comes from: the camera (choice 0) or the album (choice 1).
 * A choice closes the sheet before the listener runs; cancel only closes it.
 */
public class ChoiceDialog extends Dialog {

    private ChoiceListener choiceListener;

    public ChoiceDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setChoiceListener(ChoiceListener listener) {
        this.choiceListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_image);
        Window window = getWindow();
        // The window spans the full screen width and is only as tall as its content; with the
        // bottom gravity and animation, this makes the dialog a sheet that slides up.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimStyle);

        findViewById(R.id.tv_photo_add).setOnClickListener(view -> onChoiceClick(0));
        findViewById(R.id.tv_album_addition).setOnClickListener(view -> onChoiceClick(1));
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    private void onChoiceClick(int position) {
        dismiss();
        if (choiceListener != null) {
            choiceListener.onChoice(position);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
