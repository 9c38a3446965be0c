package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The AI photo tools of the home grid (cut-out, colourise, ID photo, upscale, hairstyle): each
 * needs a logged-in user, so a new user who taps one is sent to log in, and no tool opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AiToolsTest {
    /** Grid positions of the photo tools in the stand-in's home layout (80202). */
    private static final int[] PHOTO_TOOLS = {0, 1, 2, 3, 4};

    @Test
    public void eachPhotoToolSendsANewUserToLogIn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = PhotoSteps.startAndAgree(app);
            RecyclerView grid = main.findViewById(R.id.rv_icons);
            for (int position : PHOTO_TOOLS) {
                PhotoSteps.tapItem(app, grid, 8, position);
                assertEquals(PreLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
                assertEquals(null, shadowOf(main).getNextStartedActivity());
            }
        }
    }
}
