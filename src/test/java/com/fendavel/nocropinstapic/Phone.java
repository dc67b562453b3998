package com.fendavel.nocropinstapic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.fendavel.stickerhelper.StickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone around the app does in the tests: its camera's photos in MediaStore, the user's
 * answers to the storage request and the gallery, and the screens the app starts.
 */
final class Phone {

    private static final ArrayDeque<Runnable> background = new ArrayDeque<Runnable>();
    private static long taken = 1500000000000L;

    private Phone() {
    }

    /** AsyncTask work waits in a queue that {@link #settle()} runs, as a background thread would. */
    static void start() {
        background.clear();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user allows storage access, on a phone whose storage is mounted. */
    static void grantStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs queued background tasks and the main looper until neither has work left. */
    static void settle() {
        ShadowLooper.idleMainLooper();
        while (!background.isEmpty()) {
            background.poll().run();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for work on the app's own threads (network, downloads) until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 6000; i++) {
            settle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition never held");
    }

    /** A photo as the phone's camera stores it: its MediaStore row, and a JPEG under DCIM/album. */
    static Uri takePhoto(String album, String name, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + album + "/");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken += 1000);
        Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        assertNotNull(uri);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = app().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    /** The next screen the app started, which must be of the given class, started up. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The home screen as the launcher starts it. */
    static DashBoardActivity home() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get();
        settle();
        return home;
    }

    /** Opens an editor from its home-screen tile with the photo the gallery returns. */
    static <T extends Activity> T openFromHome(int tile, Uri photo, Class<T> editor) {
        grantStorage();
        DashBoardActivity home = home();
        click(home, tile);
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_GET_CONTENT.equals(gallery.getAction())) {
            gallery = shadowOf(home).getNextStartedActivityForResult().intent; // earlier storage requests
        }
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        settle();
        return next(editor);
    }

    /** Hands the result that child set when it finished to parent, for the request it made. */
    static void answer(Activity parent, Activity child) {
        ShadowActivity shadowChild = shadowOf(child);
        ShadowActivity shadowParent = shadowOf(parent);
        Intent request = shadowParent.getNextStartedActivityForResult().intent;
        while (!request.getComponent().getClassName().equals(child.getClass().getName())) {
            request = shadowParent.getNextStartedActivityForResult().intent; // screens started in between
        }
        shadowParent.receiveResult(request, shadowChild.getResultCode(), shadowChild.getResultIntent());
        settle();
    }

    /** The row of items an HListView strip shows (a scroller holding a row). */
    static ViewGroup row(Activity screen, int strip) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(strip)).getChildAt(0)).getChildAt(0);
    }

    /** What the view shows, drawn into a picture. */
    static Bitmap shot(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** The first sticker on the screen under view, or null. */
    static StickerView sticker(View view) {
        if (view instanceof StickerView) return (StickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StickerView found = sticker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
