/*
 * Shows a full-width, vertically centred dialog with an image taken from the app config and a
 * close button that dismisses it. onCreate inflates the layout and looks up the image view before
 * loadEquityImage runs, because the loader reads that field.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.velvabex.logoai.R;
import com.velvabex.logoai.utils.StringUtil;

public class EquityDialog extends Dialog {

    ImageView equityImage;

    public EquityDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 设置窗口
     *
     */
    private void setupWindow(){
    }

    /**
     * 权利图片的加载
     */
    private void loadEquityImage() {
        // An empty URL skips the request, so the image view keeps whatever the layout gives it.
        String equityPicUrl = AppConfig2.getInstance().getEquityPicUrl();
        if(!StringUtil.isEmpty(equityPicUrl)) {
            // SIZE_ORIGINAL on both axes asks Glide to decode at the picture's own pixel size
            // rather than at the view's bounds.
            RequestBuilder<Drawable> requestBuilder = Glide.with(equityImage).load(equityPicUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            requestBuilder.into(equityImage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equity);
        equityImage = findViewById(R.id.show_equity_pic);
        Window window = this.getWindow();
        // Match-parent width with wrap-content height makes the dialog span the screen width but
        // only be as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        //设置窗口
        setupWindow();
        //加载权利的图片
        loadEquityImage();
        findViewById(R.id.dialog_equity_close).setOnClickListener(this::onCloseClick);
    }
}
