package com.velvabex.logoai.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import backend.BackendServer;
import com.velvabex.logoai.utils.Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.AuthRightCache;
import unnamed.ClickGuard;
import unnamed.UserManager;

/** Runs the app as Android would: the launcher activity first, then each activity it starts. */
public final class AppDriver implements AutoCloseable {
    public final BackendServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppDriver() throws Exception {
        newProcess();
        // a device has shared storage: give the host one
        ShadowEnvironment.addExternalDir("sdcard");
        server = BackendServer.start();
        server.pointAppHere();
    }

    /** The manifest's MAIN/LAUNCHER activity, started from its launch intent. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        Activity activity = controller.get();
        idle();
        return activity;
    }

    /** Lets time pass (network, timers) until {@code from} starts an activity, for up to 20 s. */
    public Activity awaitNext(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            advance(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        return follow(from);
    }

    /** The activity that {@code from} started last, started in turn; null if it started none. */
    public Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Runs the main looper, and waits for background work (network) for up to 10 s until done. */
    public void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a moment, so that quick network replies arrive. */
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running what the main looper has due. */
    public void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    @Override
    public void close() {
        // the app's windows go with the test, so that no frame of theirs runs in the next one
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).destroy();
            }
        }
        server.close();
    }


    /**
     * What a new app process has and the test JVM does not: Robolectric gives each test a fresh
     * clock and storage but keeps the app's static fields, so the click guards would still hold the
     * time of a click in an earlier test (and drop the next click as a repeat), UserManager the
     * user an earlier test logged in, and AuthRightCache that user's rights.
     */
    private static void newProcess() throws Exception {
        set(ClickGuard.class, "lastClickTime", Long.MIN_VALUE / 2);
        set(Utils.class, "lastClickTime", Long.MIN_VALUE / 2);
        set(UserManager.class, "instance", null);
        set(UserManager.class, "loaded", false);
        UserManager.userId = "";
        UserManager.sessionId = "";
        AuthRightCache.functionRightList = new ArrayList<>();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
