/*
 * Opens the gender and age dialog over the main screen and checks two things: there are six age
 * groups, and an unselected group's text has enough contrast on its cell. It then picks a gender
 * and an age group and applies them. Applying must toast, close the dialog and store both values
 * through SPUtils. A second dialog opened afterwards shows the stored gender as selected, so the
 * stored values drive its starting state.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.utils.SPUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserSettingDialogs;

/**
 * The personalisation dialog (gender and age group). Nothing reachable opens it (MainActivity only
 * when no gender is stored, which the default rules out), so the test opens it over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalisationTest {
    @Test
    public void genderAndAgeAreStoredAndShownAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            new UserSettingDialogs.SettingDialog(main).show();
            app.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog.getWindow().getDecorView();
            RecyclerView ages = root.findViewById(R.id.recycler_view);
            // Six age groups; position 3 used below is the fourth.
            assertEquals(6, ages.getAdapter().getItemCount());
            // an unselected age group's text reads on its grey cell
            TextView age = ages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv);
            int cell = ((GradientDrawable) age.getBackground()).getColor().getDefaultColor();
            // 4.5 is the WCAG minimum contrast ratio for normal text. The cell colour is the
            // default of the GradientDrawable background's colour state list.
            assertTrue(ColorUtils.calculateContrast(age.getCurrentTextColor(), cell) >= 4.5);

            root.findViewById(R.id.girl_iv).performClick();
            // Position 3 is the group stored as 26-30岁, as the SPUtils.getAge check below
            // confirms.
            ages.findViewHolderForAdapterPosition(3).itemView.performClick();
            root.findViewById(R.id.apply_tv).performClick();
            app.idle();
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
            // The dialog closes on a successful apply, so isShowing is false once idle has run.
            assertTrue(!dialog.isShowing());
            assertEquals("女", SPUtils.getGender());
            assertEquals("26-30岁", SPUtils.getAge());

            // A new dialog instance is built, so any selection it shows must come from the stored
            // values, not from the first dialog.
            new UserSettingDialogs.SettingDialog(main).show();
            app.idle();
            View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The stored 女 shows the girl's selection background and leaves the boy's gone.
            assertEquals(View.VISIBLE, again.findViewById(R.id.bg_girl_iv).getVisibility());
            assertEquals(View.GONE, again.findViewById(R.id.bg_boy_iv).getVisibility());
        }
    }
}
