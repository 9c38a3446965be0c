package com.velvabex.logoai.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import backend.VideoCommands;
import com.dmcbig.mediapicker.PickerActivity;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.AIHistoryActivity;
import com.velvabex.logoai.aiui.activity.AIVideoActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import com.velvabex.logoai.support.HomeGrid;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.AIFunctionType;

/**
 * AI dance, as a new user retries a failed one from the video history: the dance templates, a
 * photo picked and uploaded, then "start" stops at the gate (a new user is sent to log in). A
 * member's dance from the home grid is submitted and polled until its clip plays, and another
 * template gives another clip; a member's photo comes alive, or sings, from its home tile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AIVideoTest {

    @Test
    public void aFailedDanceRetriedFromHistoryReachesTheGate() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity splash = app.launch();
            app.follow(splash).findViewById(R.id.m_sure_tv).performClick();
            Activity main = app.awaitNext(splash);
            VideoCommands.madeEarlier(app.server.store, BaseApplication.getAppDeviceId(), "animate2", null, 2);
            // the user allowed all-files access before
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Activity history = app.start(new Intent(main, AIHistoryActivity.class));
            RecyclerView list = history.findViewById(R.id.recycler_view);
            app.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            AIGuidActivity guide = (AIGuidActivity) app.follow(history);

            // the dance templates (11004), the first one chosen and its clip playing
            RecyclerView templates = guide.getBinding().rvTemplates;
            app.idleUntil(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3);
            assertEquals(3, templates.getAdapter().getItemCount());
            assertEquals("热情桑巴", guide.getSelectedFaceTemp().getName());
            app.settle();
            AppDriver.screenshot(guide, "video-dance-guide");

            // "make the same": the reminder, "import from the album", the picker
            guide.getBinding().btnStart.performClick();
            Dialog remind = ShadowDialog.getLatestDialog();
            remind.findViewById(R.id.tv_dialog_confirm).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_import).performClick();
            app.idle();
            ShadowActivity.IntentForResult pick = shadowOf(guide).getNextStartedActivityForResult();
            assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
            shadowOf(guide).receiveResult(pick.intent, Activity.RESULT_OK, Gallery.picked(Gallery.takePhoto("me")));

            AIVideoActivity video = (AIVideoActivity) app.follow(guide);
            assertEquals(AIFunctionType.AI_DANCE, video.getIntent().getIntExtra("type", 0));
            app.idleUntil(() -> String.valueOf(video.getImagePath()).startsWith(app.server.url()));
            assertTrue(video.getImagePath(), video.getImagePath().startsWith(app.server.url()));
            app.settle();
            AppDriver.screenshot(video, "video-dance-photo");

            video.getBinding().tvGotoBuild.performClick();
            Activity next = app.follow(video);
            assertTrue(String.valueOf(next), next instanceof PreLoginActivity);
        }
    }

    @Test
    public void aMembersDanceIsPolledUntilItsClipPlays() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AIGuidActivity guide = memberAt(app, "13800000201", "照片跳舞");
            RecyclerView templates = guide.getBinding().rvTemplates;
            app.idleUntil(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 3);
            AIVideoActivity video = pickPhoto(app, guide);

            // 17200, then 17201 at once, after 5 s and after 15 s more: pending, running, done
            build(app, video);

            // the page's player holds the clip; once prepared (Robolectric's VideoView has no
            // player of its own: the test prepares one as the view would) it loops and plays
            assertEquals(1000, Clips.playable(video.getVideoUrl()));
            VideoView view = video.getBinding().videoPlayer;
            assertEquals(video.getVideoUrl(), shadowOf(view).getVideoURIString());
            MediaPlayer clip = new MediaPlayer();
            clip.setDataSource(video, Uri.parse(video.getVideoUrl()));
            clip.prepare();
            shadowOf(view).getOnPreparedListener().onPrepared(clip);
            assertTrue(clip.isLooping());
            assertTrue(view.isPlaying());
            AppDriver.screenshot(video, "video-dance-result");

            // back on the guide, the second template on the same photo makes another clip
            video.finish();
            templates.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("街头嘻哈", guide.getSelectedFaceTemp().getName());
            String other = build(app, pickPhoto(app, guide));
            assertFalse(Arrays.equals(Clips.bytes(video.getVideoUrl()), Clips.bytes(other)));
        }
    }

    @Test
    public void aMembersPhotoComesAliveFromTheHomeTile() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AIGuidActivity guide = memberAt(app, "13800000203", "照片变活");
            AIVideoActivity video = pickPhoto(app, guide);
            assertEquals(AIFunctionType.PHOTO_MAKE_LIVE, video.getIntent().getIntExtra("type", 0));

            // the prompt goes with the photo (17000), then 17001 until the clip is made
            video.getBinding().etDescription.setText("挥手微笑");
            assertEquals(1000, Clips.playable(build(app, video)));
            AppDriver.screenshot(video, "video-alive-result");
        }
    }

    @Test
    public void aRefusedPhotoComesAliveClosesTheWaitingDialog() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AIVideoActivity video = pickPhoto(app, memberAt(app, "13800000205", "照片变活"));
            app.server.refuse("17000");
            video.getBinding().etDescription.setText("挥手微笑");
            video.getBinding().tvGotoBuild.performClick();
            app.settle();
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
            assertFalse(video.getLoadingDialog().isShowing());
        }
    }

    @Test
    public void aMembersPhotoSingsTheChosenSong() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AIGuidActivity guide = memberAt(app, "13800000204", "照片会唱歌");
            // the songs of the bundled img2singTemp.data, the first one chosen
            assertEquals(3, guide.getBinding().rvTemplates.getAdapter().getItemCount());
            assertEquals("欢乐童谣", guide.getSelectedSingTemp().getName());
            app.settle();
            AppDriver.screenshot(guide, "video-sing-guide");
            AIVideoActivity video = pickPhoto(app, guide);
            // stored where the page's own picker stores a singing photo
            assertTrue(video.getImagePath(), video.getImagePath().startsWith(app.server.url() + "/files/img2sing/"));

            // both labels one colour: only the box's border marks the choice; each button is labelled with the ratio it sends
            assertEquals(video.getBinding().tvRatio1.getCurrentTextColor(), video.getBinding().tvRatio0.getCurrentTextColor());
            video.getBinding().rlRatio0.performClick();
            assertEquals(video.getRatio(), video.getBinding().tvRatio0.getText().toString());
            app.advance(Duration.ofSeconds(1));
            video.getBinding().rlRatio1.performClick();
            assertEquals(video.getRatio(), video.getBinding().tvRatio1.getText().toString());
            app.advance(Duration.ofSeconds(1));

            // the song goes with the photo (17300), then 17301 until the clip is made
            assertEquals(1000, Clips.playable(build(app, video)));
            AppDriver.screenshot(video, "video-sing-result");
        }
    }

    /** A member (VIP for 30 days) on the guide page of the home tile that shows {@code tile}. */
    private static AIGuidActivity memberAt(AppDriver app, String phone, String tile) throws Exception {
        Activity main = PayUser.start(app, phone);
        PayUser.vip(app, main, System.currentTimeMillis() / 1000 + 30L * 86400);
        return (AIGuidActivity) HomeGrid.open(app, main, tile);
    }

    /** The guide's "make the same": the reminder, "import from the album", a photo picked; the page it opens, the photo uploaded. */
    private static AIVideoActivity pickPhoto(AppDriver app, AIGuidActivity guide) throws Exception {
        guide.getBinding().btnStart.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_import).performClick();
        app.idle();
        ShadowActivity.IntentForResult pick = shadowOf(guide).getNextStartedActivityForResult();
        shadowOf(guide).receiveResult(pick.intent, Activity.RESULT_OK, Gallery.picked(Gallery.takePhoto("me")));
        AIVideoActivity video = (AIVideoActivity) app.follow(guide);
        app.idleUntil(() -> String.valueOf(video.getImagePath()).startsWith(app.server.url()));
        return video;
    }

    /** "开始制作", then the polls until "保存视频" shows; the clip's URL, served by the stand-in. */
    private static String build(AppDriver app, AIVideoActivity video) throws Exception {
        video.getBinding().tvGotoBuild.performClick();
        app.idleUntil(() -> {
            app.advance(Duration.ofSeconds(1));
            return video.getBinding().tvSave.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, video.getBinding().tvSave.getVisibility());
        assertTrue(video.getVideoUrl(), video.getVideoUrl().startsWith(app.server.url() + "/files/"));
        return video.getVideoUrl();
    }
}
