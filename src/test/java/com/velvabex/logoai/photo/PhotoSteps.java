package com.velvabex.logoai.photo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIBuildActivity;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import com.velvabex.logoai.support.HomeGrid;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

/** The steps the photo jobs share: a tool opened with a photo, taps in lists and dialogs. */
final class PhotoSteps {
    private PhotoSteps() {
    }

    /** Waits for the list to hold {@code count} items and taps item {@code position}. */
    static void tapItem(AppDriver app, RecyclerView list, int count, int position) throws Exception {
        framesUntil(app, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle();
    }

    /** From the home tile {@code title}, through its guide page and the picker, to its build page with the photo uploaded. */
    static AIBuildActivity openTool(AppDriver app, MainActivity main, String title) throws Exception {
        Activity guide = HomeGrid.open(app, main, title);
        assertTrue(String.valueOf(guide), guide instanceof AIGuidActivity);
        guide.findViewById(R.id.tv_goto_build).performClick();
        app.idle();
        tapInDialog(app, R.id.tv_dialog_confirm);
        tapInDialog(app, R.id.btn_import);
        Gallery.pickFirst(app, guide);

        AIBuildActivity build = (AIBuildActivity) app.follow(guide);
        app.idleUntil(() -> String.valueOf(build.getImagePath()).startsWith(app.server.url()));
        return build;
    }

    /** Like idleUntil, letting frames pass meanwhile, so that views lay out what arrives. */
    static void framesUntil(AppDriver app, BooleanSupplier done) throws InterruptedException {
        app.idleUntil(() -> {
            app.advance(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    /** Taps the view {@code id} in the dialog shown last. */
    static void tapInDialog(AppDriver app, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        dialog.findViewById(id).performClick();
        app.idle();
    }

    /** Waits for the picture of the view to arrive (pictures load in the background). */
    static void awaitPicture(AppDriver app, ImageView view) throws InterruptedException {
        app.idleUntil(() -> view.getDrawable() != null);
        if (view.getDrawable() == null) {
            throw new AssertionError("no picture shown");
        }
    }

    /** The class of the activity {@code from} started last, without starting it. */
    static String nextScreen(Activity from) {
        android.content.Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
