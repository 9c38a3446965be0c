/*
 * Checks the makeup page for a logged-in user: openTool brings it up with an uploaded photo, and a
 * style and a strength are chosen before the build. The style list must hold exactly three
 * entries. Tapping position 1 selects the style whose title is checked and sets the page's variant
 * to 2. The strength is read through getRatio: it starts at 0.5 with a shown level of 5 and
 * reaches 1.0 when the seek bar is set to its maximum.
 */
package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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

/**
 * Makeup for a logged-in user: from its home tile to the build page, the styles of the bundled
 * faceTemp.data, a style and a strength chosen, and the made-up photo from the stand-in (17106).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MakeupTest {

    @Test
    public void aLoggedInUserPutsAStyleOfMakeupOnAPhoto() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("face");
            MainActivity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, "13800001108");
            main.findViewById(R.id.m_home_ll).performClick();
            app.settle();
            AIBuildActivity build = PhotoSteps.openTool(app, main, "AI美妆");

            RecyclerView styles = build.findViewById(R.id.recycle_img);
            // tapItem only waits for at least three styles before tapping position 1, so the exact
            // count is asserted separately.
            PhotoSteps.tapItem(app, styles, 3, 1);
            assertEquals(3, styles.getAdapter().getItemCount());
            // The holder for position 1 is non-null here because tapItem already waited for it to
            // be laid out.
            TextView title = styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_temp_title);
            assertEquals("甜美妆", title.getText().toString());
            // Position 1 gives variant 2, so the variant is not the adapter position itself.
            assertEquals(2, build.getVariant());

            // the bar starts at half strength and ends at full strength
            SeekBar level = build.findViewById(R.id.sb_level);
            assertEquals(0.5, build.getRatio(), 0);
            assertEquals("5", ((TextView) build.findViewById(R.id.tv_level)).getText().toString());
            // Setting progress to getMax() must drive the ratio to 1.0, whatever the bar's maximum
            // is.
            level.setProgress(level.getMax());
            assertEquals(1.0, build.getRatio(), 0);
            AppDriver.screenshot(build, "photo-makeup-styles");

            build.findViewById(R.id.btn_build).performClick();
            // The build is done when the result URL points at a makeup file on the local server;
            // the picture itself then loads separately.
            app.idleUntil(() -> build.getResultUrl().startsWith(app.server.url() + "/files/makeup-"));
            PhotoSteps.awaitPicture(app, build.findViewById(R.id.iv_result));
            AppDriver.screenshot(build, "photo-makeup-result");
        }
    }
}
