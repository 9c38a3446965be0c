/*
 * Drives the eliminate brush inside Robolectric with native graphics, so mask pixels can be read
 * back. After logging in and picking a gallery photo, it draws two short strokes on the mask view
 * and checks single mask pixels by their alpha. Undo must remove only the later stroke: the first
 * stroke's pixel keeps some alpha and the second's drops to zero. Clear then zeroes the first
 * stroke as well. Save is checked only by the size of the bitmap it puts in the result view, which
 * must equal the mask view's width and height.
 */
package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.AIEliminateActivity;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import com.velvabex.logoai.support.HomeGrid;
import com.velvabex.logoai.widget.ScratchMaskView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Eliminate for a logged-in user (the home tile opens the tool's guide page, then the tool): a
 * picked photo, two smears with the brush, undo takes the last back, save shows the smeared
 * region, reset clears the smears.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class EliminateTest {

    @Test
    public void smearsAreUndoneAndReset() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("street");
            MainActivity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, "13800001100");
            main.findViewById(R.id.m_home_ll).performClick();
            app.settle();
            HomeGrid.tap(app, main, "AI消除");

            // The home tile must lead to the guide page before the tool itself. The assertion
            // message is the activity actually reached, so a changed flow fails with its name.
            Activity guide = app.follow(main);
            assertTrue(String.valueOf(guide), guide instanceof AIGuidActivity);
            guide.findViewById(R.id.tv_goto_build).performClick();
            AIEliminateActivity eliminate = (AIEliminateActivity) app.follow(guide);
            // The add action opens the picker, which only appears after the idle. pickFirst then
            // returns the first gallery photo to this page.
            eliminate.findViewById(R.id.tv_photo_add).performClick();
            app.idle();
            Gallery.pickFirst(app, eliminate);
            ScratchMaskView brush = eliminate.findViewById(R.id.scratchMaskView);
            // The mask bitmap exists only once the picked photo has been laid out, so frames are
            // advanced until it is non-null; reading it earlier gives null.
            PhotoSteps.framesUntil(app, () -> brush.getMaskBitmap() != null);
            assertEquals(View.VISIBLE, brush.getVisibility());

            // Strokes sit at the quarter and three-quarter points of the view: on a 1000×800 view
            // they are at (250, 200) and (750, 600). Each spans only x±20, so the strokes never
            // overlap and each pixel check sees one stroke.
            int w = brush.getWidth();
            int h = brush.getHeight();
            smear(brush, w / 4, h / 4);
            smear(brush, 3 * w / 4, 3 * h / 4);
            AppDriver.screenshot(eliminate, "photo-eliminate-smeared");
            // Undo removes just the last stroke: the first stroke's centre must still be drawn
            // while the second's is transparent again.
            eliminate.findViewById(R.id.tv_undo).performClick();
            assertTrue(Color.alpha(brush.getMaskBitmap().getPixel(w / 4, h / 4)) > 0);
            assertEquals(0, Color.alpha(brush.getMaskBitmap().getPixel(3 * w / 4, 3 * h / 4)));
            // save shows the smeared region of the photo, the size of the view
            eliminate.findViewById(R.id.tv_save).performClick();
            Bitmap shown = ((BitmapDrawable) ((ImageView) eliminate.findViewById(R.id.iv_result)).getDrawable()).getBitmap();
            assertEquals(w, shown.getWidth());
            assertEquals(h, shown.getHeight());

            // Clear resets the whole mask, so even the stroke that survived undo reads alpha zero.
            eliminate.findViewById(R.id.tv_clear_input).performClick();
            assertEquals(0, Color.alpha(brush.getMaskBitmap().getPixel(w / 4, h / 4)));
        }
    }

    /** A short stroke of the finger across (x, y). */
    private static void smear(View view, int x, int y) {
        // Down, move and up share the downTime t, with event times 10 ms apart, so the view sees
        // one gesture from x-20 to x+20 along row y; metaState 0 means no modifier keys.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 20, y, 0));
    }
}
