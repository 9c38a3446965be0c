package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.AIBuildActivity;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.AIFunctionType;
import unnamed.UserManager;

/**
 * The AI photo tools for a logged-in user: old-photo colourising from the home grid, a picked photo
 * uploaded, the stand-in's colourised picture shown, then saved to the gallery; gender swap and
 * extract portrait take the same way from their tiles to their pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ColorizeTest {

    @Test
    public void aLoggedInUserColourisesAPhotoAndSavesIt() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("old");
            MainActivity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, "13800001103");
            main.findViewById(R.id.m_home_ll).performClick();
            app.settle();

            AIBuildActivity build = openTool(app, main, "老照片上色");
            TextView button = build.findViewById(R.id.btn_build);
            button.performClick();
            // 17103: the colourised picture, computed from the upload, replaces the photo
            app.idleUntil(() -> build.getResultUrl().startsWith(app.server.url() + "/files/colorize-"));
            assertEquals("保存图片", button.getText().toString());
            PhotoSteps.awaitPicture(app, build.findViewById(R.id.iv_result));
            AppDriver.screenshot(build, "photo-colorize-result");

            button.performClick();
            app.idleUntil(() -> Gallery.photos() == 2);
            assertEquals(2, Gallery.photos());

            // gender swap (17105), to the other gender
            AIBuildActivity gender = openTool(app, main, "性别转换");
            gender.findViewById(R.id.rl_gender_1).performClick();
            gender.findViewById(R.id.btn_build).performClick();
            app.idleUntil(() -> gender.getResultUrl().startsWith(app.server.url() + "/files/gender-"));
            PhotoSteps.awaitPicture(app, gender.findViewById(R.id.iv_result));

            // extract portrait (17101) asks the backend for the cut-out right first
            app.server.grantRight(UserManager.userId, AIFunctionType.IMAGE_FILTER, 1);
            AIBuildActivity portrait = openTool(app, main, "提取人像");
            portrait.findViewById(R.id.btn_build).performClick();
            app.idleUntil(() -> portrait.getResultUrl().startsWith(app.server.url() + "/files/cutfigure-"));
            PhotoSteps.awaitPicture(app, portrait.findViewById(R.id.iv_result));
        }
    }

    /** From the home tile {@code title}, through its guide page and the picker, to its build page with the photo uploaded. */
    static AIBuildActivity openTool(AppDriver app, MainActivity main, String title) throws Exception {
        PhotoSteps.tapTile(app, main, title);
        Activity guide = app.follow(main);
        assertTrue(String.valueOf(guide), guide instanceof AIGuidActivity);
        guide.findViewById(R.id.tv_goto_build).performClick();
        app.idle();
        PhotoSteps.tapInDialog(app, R.id.tv_dialog_confirm);
        PhotoSteps.tapInDialog(app, R.id.btn_import);
        Gallery.pickFirst(app, guide);

        AIBuildActivity build = (AIBuildActivity) app.follow(guide);
        app.idleUntil(() -> String.valueOf(build.getImagePath()).startsWith(app.server.url()));
        return build;
    }
}
