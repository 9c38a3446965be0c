package com.velvabex.logoai.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

/** The steps the photo jobs share: taps in lists and dialogs. */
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

    /** Taps the tile of the home function grid titled {@code title}, once the grid shows it. */
    static void tapTile(AppDriver app, MainActivity main, String title) throws Exception {
        RecyclerView grid = main.findViewById(R.id.rv_icons);
        framesUntil(app, () -> tile(grid, title) != null);
        View tile = tile(grid, title);
        if (tile == null) {
            throw new AssertionError("no tile " + title);
        }
        tile.performClick();
        app.idle();
    }

    private static View tile(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && title.contentEquals(name.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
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
