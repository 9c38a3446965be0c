package com.velvabex.logoai.support;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import java.time.Duration;

/** The function tiles of the home grid, which the backend's home layout (80202) lists. */
public final class HomeGrid {
    private HomeGrid() {
    }

    /** On the home tab, taps the tile titled {@code title} once the grid shows it (frames pass meanwhile). */
    public static void tap(AppDriver app, Activity main, String title) throws Exception {
        main.findViewById(R.id.m_home_ll).performClick();
        RecyclerView grid = main.findViewById(R.id.rv_icons);
        app.idleUntil(() -> {
            app.advance(Duration.ofMillis(16));
            return tile(grid, title) != null;
        });
        View tile = tile(grid, title);
        if (tile == null) {
            throw new AssertionError("no tile " + title);
        }
        tile.performClick();
        app.idle();
    }

    /** Taps the tile titled {@code title}; the page it opened. */
    public static Activity open(AppDriver app, Activity main, String title) throws Exception {
        tap(app, main, title);
        return app.follow(main);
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
}
