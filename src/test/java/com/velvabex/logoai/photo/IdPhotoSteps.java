package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIIdentificationActivity;
import com.velvabex.logoai.aiui.activity.AIIdentificationListActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import com.velvabex.logoai.support.HomeGrid;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The ID-photo steps before making one: from the home grid to an uploaded photo of a chosen size. */
final class IdPhotoSteps {
    private IdPhotoSteps() {
    }

    /**
     * The ID-photo tile, the first background of the first group, size 一寸 and a picked photo.
     * {@code run} gets the ID-photo page; the list page is left (destroyed) afterwards, which
     * clears the groups it shares with the portrait tab.
     */
    static void withPickedPhoto(AppDriver app, MainActivity main, PhotoRun run) throws Exception {
        HomeGrid.tap(app, main, "AI证件照");
        Intent toList = shadowOf(main).getNextStartedActivity();
        ActivityController<AIIdentificationListActivity> controller =
                Robolectric.buildActivity(AIIdentificationListActivity.class, toList).setup();
        try {
            run.run(pickedPhoto(app, controller.get()));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    interface PhotoRun {
        void run(AIIdentificationActivity idPhoto) throws Exception;
    }

    private static AIIdentificationActivity pickedPhoto(AppDriver app, Activity list) throws Exception {
        ViewPager groups = list.findViewById(R.id.viewPager);
        app.idleUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3);
        PhotoSteps.tapItem(app, groups.findViewById(R.id.recycler_view), 2, 0);

        AIIdentificationActivity idPhoto = (AIIdentificationActivity) app.follow(list);
        PhotoSteps.tapItem(app, idPhoto.findViewById(R.id.ry_photo_type), 4, 0);
        PhotoSteps.tapInDialog(app, R.id.positive);
        PhotoSteps.tapInDialog(app, R.id.tv_album_addition);
        Gallery.pickFirst(app, idPhoto);
        app.idleUntil(() -> String.valueOf(idPhoto.getImagePath()).startsWith(app.server.url()));
        assertEquals(View.GONE, idPhoto.findViewById(R.id.ry_photo_type).getVisibility());
        return idPhoto;
    }
}
