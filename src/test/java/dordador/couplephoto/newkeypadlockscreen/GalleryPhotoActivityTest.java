/*
 * Robolectric tests of GalleryPhotoActivity. In every test the activity has just been created, has
 * asked for a pick, and has been answered with the blue gallery photo that
 * ObjectPhotoTest.setUpGallery provides. The tests then check saving the shown picture as the
 * background, a pick whose file is missing, and the zoom and pan limits of the TouchImageView. The
 * touch helper builds finger events that share the time field, and pinchOut and drag combine those
 * events into whole gestures.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPhotoActivityTest {

    private GalleryPhotoActivity activity;
    private TouchImageView image;
    /**
     * Event time for synthetic touches. Each touch adds 20 ms, so events within a test have
     * strictly increasing timestamps starting from 20.
     */
    private long time;

    @Before
    public void openAndPick() throws IOException {
        activity = Robolectric.buildActivity(GalleryPhotoActivity.class).setup().get();
        // setup() runs onCreate, and the activity must start a pick for result on its own. If it
        // does not, this returns null and reading pick.intent throws.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ObjectPhotoTest.setUpGallery()));
        // Runs whatever the result handler posted to the main thread, so the image view holds the
        // picked photo before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        image = (TouchImageView) activity.findViewById(R.id.imageView);
    }

    /** Sends a touch with one pointer per x, all on one line. */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            // All pointers share the view's vertical middle, so a pinch changes only the
            // horizontal spacing between fingers.
            coords[i].y = image.getHeight() / 2f;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 20;
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, device 0, edge flags 0, source 0 and flags 0.
        image.dispatchTouchEvent(MotionEvent.obtain(0, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private float translationX() {
        float[] values = new float[9];
        image.matrix.getValues(values);
        // MTRANS_X is the horizontal translation entry of the 3x3 matrix values.
        return values[Matrix.MTRANS_X];
    }

    private void pinchOut() {
        float middle = image.getWidth() / 2f;
        touch(MotionEvent.ACTION_DOWN, middle - 40);
        // Putting pointer index 1 into the action's pointer-index bits marks the second finger as
        // the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), middle - 40, middle + 40);
        for (int step = 1; step <= 20; step++) {
            // Each step moves both fingers 40 px outward. The span grows from 80 px to 80 + 2*800
            // = 1680 px, a 21x spread that reaches the zoom cap.
            touch(MotionEvent.ACTION_MOVE, middle - 40 - 40 * step, middle + 40 + 40 * step);
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), middle - 840, middle + 840);
        touch(MotionEvent.ACTION_UP, middle - 840);
    }

    /**
     * A one-finger drag with a single move of dx pixels from the centre.
     */
    private void drag(float dx) {
        float middle = image.getWidth() / 2f;
        touch(MotionEvent.ACTION_DOWN, middle);
        touch(MotionEvent.ACTION_MOVE, middle + dx);
        touch(MotionEvent.ACTION_UP, middle + dx);
    }

    @Test
    public void savesShownPictureAsBackground() {
        activity.findViewById(R.id.save_btn).performClick();
        assertTrue(activity.isFinishing());
        // The save writes backimage.png into an app_name folder under external storage.
        File saved = new File(Environment.getExternalStorageDirectory(),
                activity.getString(R.string.app_name) + "/backimage.png");
        Bitmap background = BitmapFactory.decodeFile(saved.getPath());
        View area = activity.findViewById(R.id.clayout);
        // The saved background takes the size of the clayout area, and its centre pixel is the
        // photo's blue.
        assertEquals(area.getWidth(), background.getWidth());
        assertEquals(area.getHeight(), background.getHeight());
        assertEquals(Color.BLUE, background.getPixel(area.getWidth() / 2, area.getHeight() / 2));
    }

    @Test
    public void pickOfMissingFileShowsNothingAndStays() {
        // Removes the file behind the provider's image, so opening the picked Uri fails.
        assertTrue(TestMediaProvider.image.delete());
        GalleryPhotoActivity again = Robolectric.buildActivity(GalleryPhotoActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // On a failed load the view still holds a BitmapDrawable, but that drawable has no bitmap.
        // The cast would throw if the drawable were of another type.
        assertNull(((BitmapDrawable) ((TouchImageView) again.findViewById(R.id.imageView)).getDrawable()).getBitmap());
        assertFalse(again.isFinishing());
    }

    @Test
    public void zoomStopsAtMaxZoom() {
        pinchOut();
        assertEquals(4f, image.saveScale, 0.001f);
        float[] values = new float[9];
        image.matrix.getValues(values);
        // The matrix scale is saveScale times origWidth / intrinsic width. For example, an
        // origWidth of 480 for the 600 px photo would give 4 * 0.8 = 3.2.
        assertEquals(4f * image.origWidth / image.getDrawable().getIntrinsicWidth(), values[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void panStopsAtImageEdges() {
        // At the starting zoom a horizontal drag leaves the translation at 0.
        drag(200);
        assertEquals(0f, translationX(), 0.001f);

        pinchOut();
        // Once zoomed, dragging far right stops with the image's left edge at the view's left edge
        // (translation 0).
        drag(5000);
        assertEquals(0f, translationX(), 0.001f);
        drag(-50000);
        // Dragging far left stops with the right edges aligned. For example, a width of 480, an
        // origWidth of 480 and a saveScale of 4 give 480 - 1920 = -1440.
        assertEquals(image.getWidth() - image.origWidth * image.saveScale, translationX(), 0.001f);
    }
}
