/*
 * Robolectric tests of ObjectPhoto, which takes a photo from the gallery or the camera and lets
 * the frame colour be changed. On done it saves image1.png in the package folder and finishes.
 * setUpGallery and writePhoto are also used by GalleryPhotoActivityTest: TestMediaProvider serves
 * the file at TestMediaProvider.image under the media authority. open resets ObjectPhoto's static
 * colour angles and shape name before each activity, because static fields outlive a single
 * activity.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObjectPhotoTest {

    /** A pixel on the left side of the heart frame's ring. */
    private static final int RING_X = 18, RING_Y = 100;
    private ObjectPhoto activity;
    /**
     * The Uri a gallery pick returns in each test.
     */
    private Uri picked;

    static void writePhoto(File file) throws IOException {
        // A solid 600x400 blue image, so every pixel inside the crop is blue.
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A gallery whose every image is a blue photo; returns the Uri a pick hands back. */
    static Uri setUpGallery() throws IOException {
        // The photo lives in the cache directory, and tests can delete it to make a pick fail.
        TestMediaProvider.image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePhoto(TestMediaProvider.image);
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        return Uri.parse("content://media/external/images/media/1");
    }

    @Before
    public void open() throws IOException {
        picked = setUpGallery();
        // Zero angles with Heart1 give the default ring colour 0xFFE0245E that the tests check.
        ObjectPhoto.redAngle = ObjectPhoto.greenAngle = ObjectPhoto.blueAngle = 0;
        ObjectPhoto.shapeName = "Heart1";
        activity = Robolectric.buildActivity(ObjectPhoto.class).setup().get();
    }

    private void pickFromGallery() throws IOException {
        activity.findViewById(R.id.add_btn_gal).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private Bitmap doneAndReadSaved() {
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        File saved = new File(Environment.getExternalStorageDirectory(), activity.getPackageName() + "/image1.png");
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void galleryPhotoIsCutToHeartAndSaved() throws IOException {
        pickFromGallery();
        Bitmap saved = doneAndReadSaved();
        Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), R.drawable.heartmask);
        // The saved picture has the heartmask's size. Its centre is the photo's blue, its
        // bottom-left corner lies outside the heart and is transparent, and the ring pixel has the
        // default colour.
        assertEquals(mask.getWidth(), saved.getWidth());
        assertEquals(mask.getHeight(), saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, saved.getPixel(0, saved.getHeight() - 1));
        assertEquals(0xFFE0245E, saved.getPixel(RING_X, RING_Y));
    }

    @Test
    public void pickOfMissingFileMakesNoHeart() throws IOException {
        assertTrue(TestMediaProvider.image.delete());
        pickFromGallery();
        // A failed load leaves resultBitmap null and keeps the activity open.
        assertNull(activity.resultBitmap);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cameraResultWithoutDataUsesRawPhotoFile() throws IOException {
        activity.findViewById(R.id.add_btn_cam).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // The capture intent names an output Uri, and the test writes a blue photo to its path
        // before replying.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(output.getPath()));

        // A null result intent means the activity has to read the photo from the output file
        // itself.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) activity.findViewById(R.id.Image1)).getDrawable());
        assertEquals(Color.BLUE, doneAndReadSaved().getPixel(150, 150));
    }

    @Test
    public void colourBarTurnsTheFrameColour() throws IOException {
        pickFromGallery();
        activity.findViewById(R.id.btn_color).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.red_bar)).setProgress(120);
        activity.findViewById(R.id.btn_shape).performClick();
        assertNotEquals(0xFFE0245E, doneAndReadSaved().getPixel(RING_X, RING_Y));
    }
}
