package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;

import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * ID photos for a logged-in user: the backgrounds (11001) by group, a size, a picked photo
 * uploaded; making it takes a right that a new user has not bought, so the VIP centre opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class IdPhotoTest {

    @Test
    public void aPhotoOfTheChosenSizeNeedsTheRight() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("id");
            MainActivity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, "13800001112");
            main.findViewById(R.id.m_home_ll).performClick();
            app.settle();
            IdPhotoSteps.withPickedPhoto(app, main, idPhoto -> {
                AppDriver.screenshot(idPhoto, "photo-idphoto-picked");
                idPhoto.findViewById(R.id.btn_build).performClick();
                app.idleUntil(() -> PhotoSteps.nextScreen(idPhoto) != null);
                assertEquals(VipCenterActivity.class.getName(), PhotoSteps.nextScreen(idPhoto));
            });
        }
    }
}
