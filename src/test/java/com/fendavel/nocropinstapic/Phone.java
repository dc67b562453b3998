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
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fendavel.customviews.TouchImageView;
import com.fendavel.stickerhelper.StickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone around the app does in the tests: its camera's photos in MediaStore, the user's
 * answers to the storage request and the gallery, the user's taps, and the screens the app starts.
 * The views' own tests lay views out and draw them with it too.
 */
public final class Phone {

    /** A second finger put down, for {@link #touch}. */
    static final int SECOND = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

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

    /** Settles, then lets a frame pass so that the screen is laid out. */
    static void frame() {
        settle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** A photo as the phone's camera stores it: its MediaStore row, and a JPEG under DCIM/album. */
    public static Uri takePhoto(String album, String name, int color) throws Exception {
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

    /** Taps the i-th item of a row of buttons or of a strip's row. */
    static void tap(ViewGroup row, int i) {
        row.getChildAt(i).performClick();
        settle();
    }

    /** Taps the item at position of a list, brought into view, and lets the screen draw. */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    /** A touch event with one finger per (x, y) pair. */
    static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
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

    /** The editor started, as the app starts it, on a file named as a photo that holds no picture. */
    static <T extends Activity> T openOnNoPicture(Class<T> editor) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/notes.jpg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "not a picture".getBytes());
        T activity = Robolectric.buildActivity(editor, new Intent(app(), editor).putExtra("imageUri", file.getPath())).setup().get();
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

    /** The photo picker as the home screen's collage tile opens it, storage granted. */
    static ImagePickerActivity picker() {
        grantStorage();
        DashBoardActivity home = home();
        click(home, R.id.lay_collage_launch);
        ImagePickerActivity picker = next(ImagePickerActivity.class);
        frame();
        return picker;
    }

    /** The collage editor as the picker opens it, with a new photo of each colour chosen in turn. */
    static CollageEditorActivity collage(int... colors) throws Exception {
        for (int i = 0; i < colors.length; i++) {
            takePhoto("Camera", "p" + i, colors[i]);
        }
        ImagePickerActivity picker = picker();
        tapItem((RecyclerView) picker.findViewById(R.id.rc_albums), 0);
        for (int i = colors.length - 1; i >= 0; i--) {
            tapItem((RecyclerView) picker.findViewById(R.id.rc_gallery), i); // the newest photo comes first
        }
        click(picker, R.id.lay_select_done);
        CollageEditorActivity collage = next(CollageEditorActivity.class);
        frame();
        return collage;
    }

    /** The photo cells of the collage, in layout order. */
    static List<TouchImageView> cells(Activity collage) {
        return all(collage.findViewById(R.id.lay_r_capture), TouchImageView.class);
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

    /** The view laid out at w x h, as its parent would. */
    public static <V extends View> V laidOut(V view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    /** What the view shows, drawn into a picture. */
    public static Bitmap shot(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** The views of that type under view, in layout order. */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The first sticker on the screen under view, or null. */
    static StickerView sticker(View view) {
        List<StickerView> stickers = all(view, StickerView.class);
        return stickers.isEmpty() ? null : stickers.get(0);
    }

    /** Colours equal within JPEG and blending rounding. */
    static void near(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 255, (actual >>> shift) & 255, 2);
        }
    }

    /** A pack as the stores leave it under the app's files: 00.png (its thumbnail), 01.png, ... of these colours. */
    static File pack(String folder, int... colors) throws Exception {
        File dir = app().getExternalFilesDir(folder);
        for (int i = 0; i < colors.length; i++) {
            Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colors[i]);
            try (OutputStream out = new FileOutputStream(new File(dir, (i < 10 ? "0" : "") + i + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return dir;
    }
}
