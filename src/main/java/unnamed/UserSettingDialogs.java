/*
 * Builds the bottom settings dialog where the user picks a gender and an age group. The chosen
 * gender lives only in which of two background images is visible, and the chosen age lives in the
 * AgeAdapter selection. The constructor restores both from SPUtils. The apply button writes both
 * back, posts a refresh event and closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.TextBean;
import com.velvabex.logoai.utils.SPUtils;

import java.util.List;

public class UserSettingDialogs {

    // 设置
    public static final class SettingDialog extends BaseDialog.Builder<SettingDialog> implements ToastDelegate {

        private final ImageView bgGirlImage;
        private final ImageView bgBoyImage;

        public SettingDialog(Context context) {
            super(context);
            setContentView(R.layout.dialog_user_set);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(DialogAnim.BOTTOM);
            // Back press and taps outside do not close the dialog; in this class dismiss is called
            // only from onApplyClick.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            bgGirlImage = (ImageView) findViewById(R.id.bg_girl_iv);
            bgBoyImage = (ImageView) findViewById(R.id.bg_boy_iv);

            RecyclerView view = (RecyclerView) findViewById(R.id.recycler_view);
            // The age options come from SpeechDataManager and are shown three per row by the grid
            // layout manager set below.
            List<TextBean> list = SpeechDataManager.getInstance().getAgeGroups();
            AgeAdapter adapter = new AgeAdapter();
            adapter.submitList(list);
            adapter.setOnItemClickListener((holder, view1, position) -> {
                onItemClick(adapter, holder, view1, position);
            });
            view.setAdapter(adapter);
            view.setLayoutManager(new GridLayoutManager(context, 3));

            findViewById(R.id.girl_iv).setOnClickListener(view1 -> onGirlImageClick(view1));
            // The girl text view is wired to onBoyTextClick, which shows the girl image; the
            // listener names do not match the gender they select.
            findViewById(R.id.girl_tv).setOnClickListener(view1 -> onBoyTextClick(view1));
            findViewById(R.id.boy_iv).setOnClickListener(view1 -> onBoyImageClick(view1));
            // The boy text view is wired to onBoyTextClickOld, which shows the boy image.
            findViewById(R.id.boy_tv).setOnClickListener(view1 -> onBoyTextClickOld(view1));
            findViewById(R.id.apply_tv).setOnClickListener(view1 -> onApplyClick(adapter, view1));

            String gender = SPUtils.getGender();
            String age = SPUtils.getAge();
            // The stored gender is compared with the same literal that onApplyClick saves for the
            // girl choice; any other value, including null, shows the boy image.
            if ("女".equals(gender)) {
                showGirl();
            } else {
                showBoy();
            }

            // Called after submitList so the adapter can match the saved age title against the
            // loaded items.
            adapter.setSelectedTitle(age);
        }

        /**
         * Static, and only the position is used; selecting a cell moves the adapter's single
         * selection there.
         */
        private static void onItemClick(AgeAdapter adapter, com.chad.library.adapter4.BaseQuickAdapter holder, View view, int position) {
            adapter.setSelectedPosition(position);
        }

        private void onBoyTextClick(View view) {
            showGirl();
        }

        private void showBoy() {
            // The two images are always toggled as a pair, so exactly one is visible and it
            // records the current gender choice.
            bgGirlImage.setVisibility(View.GONE);
            bgBoyImage.setVisibility(View.VISIBLE);
        }

        private void onBoyImageClick(View view) {
            showBoy();
        }

        private void onGirlImageClick(View view) {
            showGirl();
        }

        private void onBoyTextClickOld(View view) {
            showBoy();
        }

        private void showGirl() {
            bgGirlImage.setVisibility(View.VISIBLE);
            bgBoyImage.setVisibility(View.GONE);
        }

        private void onApplyClick(AgeAdapter adapter, View view) {
            TextBean bean = adapter.getSelectedItem();
            // With no age selected, a prompt is shown and nothing is saved, and the dialog stays
            // open.
            if (bean == null) {
                showText("请选择年龄");
                return;
            }

            // The gender to save is read from which background image is visible, not from a
            // separate field.
            if (bgGirlImage.getVisibility() == View.VISIBLE) {
                SPUtils.put("SP_KEY_SEX", "女");
            } else {
                SPUtils.put("SP_KEY_SEX", "男");
            }
            // The age is stored as the selected item's title, which is what setSelectedTitle
            // matches on the next open.
            SPUtils.put("SP_KEY_AGE", bean.getTitle());
            showText("设置成功");
            // 发送消息
            EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo_sex"));
            dismiss();
        }
    }
}
