/*
 * Covers video history for the device's own tasks, started by Intent once the statement has been
 * accepted. Two dance tasks are seeded in the server store before the screen opens. The test
 * checks their rows, then plays the newest in the detail screen through GSYVideoManager's shared
 * MediaPlayer. It saves that clip to the shared Movies folder and deletes everything from manage
 * mode. A task seeded after the delete must appear again on a pull-down refresh. Order matters at
 * several steps. Clips.playable must run before the detail screen prepares the clip, since
 * ShadowMediaPlayer only plays a source whose length it was told. All-files access must be granted
 * before the save is tapped. The list stays bound to the same adapter throughout, so later checks
 * read it again rather than a copy.
 */
package com.velvabex.logoai.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.VideoCommands;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIHistoryActivity;
import com.velvabex.logoai.aiui.activity.VideoDetailActivity;
import com.velvabex.logoai.network.bean.VideoTaskBean;
import com.velvabex.logoai.support.AppDriver;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Video history (the Mine row 生成记录 opens it after a login; here a device's history, from an Intent): list, play, save, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class VideoHistoryTest {

    @Test
    public void listsPlaysAndDeletesTheDancesMadeBefore() throws Exception {
        // Closing the driver at the end of the block stops the screens it started.
        try (AppDriver app = new AppDriver()) {
            Activity splash = app.launch();
            Activity statement = app.follow(splash);
            statement.findViewById(R.id.m_sure_tv).performClick();
            // awaitNext waits for the activity that follows the splash, here the main screen.
            Activity main = app.awaitNext(splash);
            // a dance still being made, and a newer one that is done
            VideoCommands.madeEarlier(app.server.store, BaseApplication.getAppDeviceId(), "animate2", "#FF7043", 1);
            // The last argument differs from the first task's, and the rows below show this newer
            // task done while the earlier one is still being made.
            VideoCommands.madeEarlier(app.server.store, BaseApplication.getAppDeviceId(), "animate2", "#42A5F5", 2);

            // The history screen is opened directly by Intent from the main screen, not through
            // the Mine row.
            AIHistoryActivity history = (AIHistoryActivity) app.start(new Intent(main, AIHistoryActivity.class));
            RecyclerView list = history.findViewById(R.id.recycler_view);
            // The list loads from the server asynchronously, so the test waits for both rows.
            app.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());
            // getAdapter is typed as a plain RecyclerView.Adapter, so the cast is unchecked; it is
            // needed to read the task beans.
            @SuppressWarnings("unchecked")
            BaseQuickAdapter<VideoTaskBean.VideoTaskListBean, ?> tasks = (BaseQuickAdapter<VideoTaskBean.VideoTaskListBean, ?>) list.getAdapter();
            // A second of clock advance before the row views are read.
            app.advance(Duration.ofSeconds(1));
            // Rows run newest first: row 0, the finished task, hides its status, and row 1 shows
            // the in-progress text.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_status).getVisibility());
            assertEquals("视频合成中", ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
            AppDriver.screenshot(history, "video-history");

            // a tap plays the task's clip in the detail screen
            assertEquals(1000, Clips.playable(tasks.getData().get(0).getVideoossurl()));
            // Registering the clip's length before the tap lets the detail screen's player prepare
            // and start it.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            VideoDetailActivity detail = (VideoDetailActivity) app.follow(history);
            // Half a second of clock lets the player reach STARTED.
            app.advance(Duration.ofMillis(500));
            // The detail screen plays through GSYVideoManager's single shared MediaPlayer, so it
            // is read from there.
            MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
            AppDriver.screenshot(detail, "video-detail");

            // "保存": with all-files access allowed, the clip lands in the shared Movies folder
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // The save runs in the background and reports through a toast, hence the wait that
            // follows.
            detail.findViewById(R.id.tv_save).performClick();
            app.idleUntil(() -> "视频保存成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("视频保存成功", ShadowToast.getTextOfLatestToast());
            File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
            // The saved file's mvhd box gives the same 1000 ms as the served clip.
            assertEquals(1000, Clips.durationMs(Files.readAllBytes(saved[0].toPath())));
            // Finishing the detail screen brings the history screen back for the delete steps.
            detail.finish();

            // manage, select all, delete: the list is empty
            history.findViewById(R.id.m_right_tv).performClick();
            // The same m_right_tv view is clicked a second time, with a different effect from the
            // first click.
            history.findViewById(R.id.m_right_tv).performClick();
            View delete = history.findViewById(R.id.mDeleteTv);
            // With every row selected, the delete button is enabled.
            assertTrue(delete.isEnabled());
            delete.performClick();
            // Deleting finishes asynchronously, and the empty view appears once the list has no
            // rows.
            app.idleUntil(() -> history.findViewById(R.id.m_empty_ll).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, history.findViewById(R.id.m_empty_ll).getVisibility());

            // a dance made since shows after a pull-down
            VideoCommands.madeEarlier(app.server.store, BaseApplication.getAppDeviceId(), "animate2", "#FF7043", 2);
            ((SmartRefreshLayout) history.findViewById(R.id.refresh_layout)).autoRefresh(0);
            // The refresh reloads from the server and the one new task fills the same adapter.
            app.idleUntil(() -> list.getAdapter().getItemCount() == 1);
            // With data again, the list is visible and the empty view hidden.
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, history.findViewById(R.id.m_empty_ll).getVisibility());
        }
    }
}
