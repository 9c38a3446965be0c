/*
 * Drives the template editor as a logged-in user. It opens the first template of the home feed's
 * third section and waits for the canvas to load. It then checks dragging, undo, added text, redo,
 * and saving before and after the canvas right is granted. The helpers read the canvas by probing
 * element ids 1 to 19 with findElementById, so an element with a higher id is never seen. drag
 * sends a down, move and up touch sequence straight to the view.
 */
package com.velvabex.logoai.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.CanvasEditActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.widget.EditableCanvasView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.AnimationParams;
import unnamed.TextElement;

/** A logged-in user opens a template from the home feed, moves and adds text, undoes and redoes, and saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class CanvasEditTest {

    /** Saving needs the canvas right (1015): without it the user is sent to the VIP centre; with it, a PNG is saved. */
    @Test
    public void templateOpensEditsUndoRedoAndSavesBehindTheRightsGate() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            // The value withPhone returns identifies the user for grantRight further down.
            String user = LogIn.withPhone(app, main, "13800001234");
            main.findViewById(R.id.m_home_ll).performClick();
            RecyclerView sections = main.findViewById(R.id.rvRecommendedSections);
            // Waits for all three feed sections and for at least one tile in the third section's
            // row, then taps that row's first tile.
            app.idleUntil(() -> sections.getChildCount() == 3
                    && ((RecyclerView) sections.getChildAt(2).findViewById(R.id.rvContent)).getChildCount() > 0);
            ((RecyclerView) sections.getChildAt(2).findViewById(R.id.rvContent)).getChildAt(0).performClick();
            Activity editor = app.follow(main);
            assertTrue(String.valueOf(editor), editor instanceof CanvasEditActivity);

            // template 301 (third category) from the stand-in: two shapes and its label, not the first category's
            EditableCanvasView canvas = editor.findViewById(R.id.canvasView);
            app.idleUntil(canvas::isContentLoaded);
            // Once the content reports loaded, settle keeps the looper running for 1.5 s so that
            // replies arriving shortly after are handled before the texts are read.
            app.settle();
            assertEquals("[云端科技]", texts(canvas));
            AppDriver.screenshot(editor, "canvas-1-template");

            // the label is dragged 200 px down; undo puts it back
            TextElement label = text(canvas, "云端科技");
            // top is whatever getScaleX gives for the label; the drag starts 40 px below it and
            // moves 200 px down, so with top = 100 the touch runs from y 140 to 340 and 300 is
            // expected, within 1 px.
            float top = label.getScaleX();
            drag(canvas, 300, top + 40, 300, top + 240);
            assertEquals(top + 200, label.getScaleX(), 1f);
            editor.findViewById(R.id.ivRevoke).performClick();
            // One undo restores the earlier value; the label is looked up again from the canvas
            // for this check.
            assertEquals(top, text(canvas, "云端科技").getScaleX(), 1f);
            drag(canvas, 900, 1600, 900, 1600); // a tap on empty canvas: nothing selected

            // The add-text flow is open, type, confirm; idle lets the new element reach the canvas
            // before the texts are read.
            editor.findViewById(R.id.llAddText).performClick();
            ((EditText) editor.findViewById(R.id.etTextInput)).setText("新文字");
            editor.findViewById(R.id.tvTextConfirm).performClick();
            app.idle();
            // texts goes in id order, so the added text has a higher id than the template's label.
            assertEquals("[云端科技, 新文字]", texts(canvas));
            AppDriver.screenshot(editor, "canvas-2-text");

            // Undo drops the added text and redo restores it, each as one step.
            editor.findViewById(R.id.ivRevoke).performClick();
            assertEquals("[云端科技]", texts(canvas));
            editor.findViewById(R.id.ivRestore).performClick();
            assertEquals("[云端科技, 新文字]", texts(canvas));

            editor.findViewById(R.id.tvSave).performClick();
            // Without the right, awaitNext gives the editor up to 20 s to start an activity, which
            // must be the VIP centre.
            assertTrue(app.awaitNext(editor) instanceof VipCenterActivity);

            // granted the right (the test's own call), "保存" offers the formats and PNG goes to the gallery
            app.server.grantRight(user, 1015, 1);
            // After the grant, the same button shows the format panel instead, so the test waits
            // for that view to become visible rather than for a new activity.
            editor.findViewById(R.id.tvSave).performClick();
            View formats = editor.findViewById(R.id.llDownloadPanel);
            app.idleUntil(() -> formats.getVisibility() == View.VISIBLE);
            AppDriver.screenshot(editor, "canvas-3-save");
            editor.findViewById(R.id.tvDownloadPNG).performClick();
            assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
            // The save is checked against the inserts recorded on this activity's resolver; get(0)
            // takes the PNG save to be the first one.
            ContentValues saved = shadowOf(editor.getContentResolver()).getInsertStatements().get(0).getContentValues();
            assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("AI_Logo_\\d+\\.png"));
            assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        }
    }

    /**
     * All three events share the down time t; the move jumps straight to the end point 50 ms
     * later, and the up follows at that same point, so equal start and end points make a tap.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Returns the first element in ids 1 to 19 that is a text element with exactly this content,
     * or null if there is none.
     */
    private static TextElement text(EditableCanvasView canvas, String content) {
        for (int id = 1; id < 20; id++) {
            AnimationParams element = canvas.findElementById(id);
            if (element instanceof TextElement && ((TextElement) element).getTextContent().equals(content)) {
                return (TextElement) element;
            }
        }
        return null;
    }

    /** The texts on the canvas, in id order. */
    static String texts(EditableCanvasView canvas) {
        // Non-text elements such as the template's shapes are skipped, and List.toString gives a
        // form like "[a, b]" that the tests compare as a string.
        List<String> texts = new ArrayList<>();
        for (int id = 1; id < 20; id++) {
            AnimationParams element = canvas.findElementById(id);
            if (element instanceof TextElement) {
                texts.add(((TextElement) element).getTextContent());
            }
        }
        return texts.toString();
    }
}
