package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.AIBuildActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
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

            AIBuildActivity build = PhotoSteps.openTool(app, main, "老照片上色");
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
            AIBuildActivity gender = PhotoSteps.openTool(app, main, "性别转换");
            gender.findViewById(R.id.rl_gender_1).performClick();
            gender.findViewById(R.id.btn_build).performClick();
            app.idleUntil(() -> gender.getResultUrl().startsWith(app.server.url() + "/files/gender-"));
            PhotoSteps.awaitPicture(app, gender.findViewById(R.id.iv_result));

            // extract portrait (17101) asks the backend for the cut-out right first
            app.server.grantRight(UserManager.userId, AIFunctionType.IMAGE_FILTER, 1);
            AIBuildActivity portrait = PhotoSteps.openTool(app, main, "提取人像");
            portrait.findViewById(R.id.btn_build).performClick();
            app.idleUntil(() -> portrait.getResultUrl().startsWith(app.server.url() + "/files/cutfigure-"));
            PhotoSteps.awaitPicture(app, portrait.findViewById(R.id.iv_result));
        }
    }
}
