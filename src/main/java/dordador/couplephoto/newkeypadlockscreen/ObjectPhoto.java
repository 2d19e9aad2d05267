/*
 * Builds a heart-shaped photo: the chosen picture is cut out with a mask image, a hue-shifted
 * frame is laid over it, and the result can be saved as a PNG. A photo arrives from the gallery or
 * the camera through onActivityResult, which sets imageUri and imagePath and calls refreshPreview.
 * applyMaskAndFrame then loads the photo at the mask's size, masks it with DST_IN, recolors the
 * frame with applyColorRotation and merges the two into resultBitmap. The static redAngle,
 * greenAngle, blueAngle and shapeName keep the color and shape choices across instances. Button
 * and ad events go to listener classes that receive this activity.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ObjectPhoto extends Activity {
	public static String imagePath = "";
	SeekBar redSeekBar, greenSeekBar, blueSeekBar;
	Bitmap resultBitmap;
	/**
	 * Hue rotation in degrees around the red, green and blue axes. They are static, so values set
	 * elsewhere persist and apply to every later recolor.
	 */
	public static float redAngle, greenAngle, blueAngle;

	ImageView resultImage, previewImage;
	Uri imageUri;
	int screenWidth, screenHeight;

	/**
	 * Builds a camera intent. EXTRA_OUTPUT makes the camera write the full photo to saveUri
	 * instead of returning a thumbnail in the result.
	 */
	Intent createCaptureIntent(final Uri saveUri) {
		Intent photoCaptureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
		photoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		return photoCaptureIntent;
	}
	/**
	 * Returns a new ARGB_8888 copy of bitmap with its hue rotated r degrees around the red axis,
	 * then g around green, then b around blue. The three rotations are concatenated into one
	 * matrix so the bitmap is drawn in a single pass. All angles at 0 give an unchanged copy.
	 */
	private Bitmap applyColorRotation(final Bitmap bitmap, final float r, final float g, final float b) {
		Bitmap bmpColorEffected = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmpColorEffected);
		Paint paint = new Paint();
		ColorMatrix colorMatrix1 = new ColorMatrix();
		colorMatrix1.setRotate(0, r);
		ColorMatrix colorMatrix2 = new ColorMatrix();
		colorMatrix2.setRotate(1, g);
		ColorMatrix colorMatrix3 = new ColorMatrix();
		colorMatrix3.setRotate(2, b);
		colorMatrix1.setConcat(colorMatrix1, colorMatrix2);
		colorMatrix1.setConcat(colorMatrix1, colorMatrix3);
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix1));
		c.drawBitmap(bitmap, 0, 0, paint);
		return bmpColorEffected;
	}
	/**
	 * Draws front over back, both anchored at the top-left, into a new bitmap with back's size and
	 * config. Any part of front beyond back's bounds is clipped.
	 */
	public static Bitmap mergeBitmaps(final Bitmap back, final Bitmap front) {
		Bitmap mergedBitmap = Bitmap.createBitmap(back.getWidth(),
				back.getHeight(), back.getConfig());
		Canvas canvas = new Canvas(mergedBitmap);
		canvas.drawBitmap(back, new Matrix(), null);
		canvas.drawBitmap(front, 0, 0, null);
		return mergedBitmap;
	}
	/**
	 * Same location the camera result is read from in onActivityResult: raw_photo.jpg under a
	 * package-named folder at the external storage root, with the folder created if missing.
	 */
	File getRawPhotoFile(final Context context) {
		File folder = new File(Environment.getExternalStorageDirectory(),
				context.getPackageName());
		if (!folder.exists()) {
			folder.mkdir();
		}
		return new File(folder, "raw_photo.jpg");
	}
	/**
	 * Requests a fresh interstitial. interstitialAd must already exist, and onCreate creates it
	 * before the first call.
	 */
	final void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	/**
	 * Looks up the file path of a content Uri from the MediaStore DATA column of the first row.
	 */
	private String getRealPathFromUri(final Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		CursorLoader loader = new CursorLoader(
				getApplicationContext(), contentUri, proj, null, null, null);
		Cursor cursor = loader.loadInBackground();
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	SeekBar.OnSeekBarChangeListener seekBarListener = new ColorSeekBarListener(this);
	/**
	 * Shows the heart frame, recolored with the current three angles, in resultImage without the
	 * photo.
	 */
	final void updateResultImage() {
		Bitmap shapeBmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.heartframe);
		Bitmap result = applyColorRotation(shapeBmp, redAngle, greenAngle,
				blueAngle);
		resultImage.setImageBitmap(result);
	}

	int lastRequest = -1;
	int maskResId = R.drawable.heartmask;
	int frameResId = R.drawable.heartframe;
	private AdView adView;
	/**
	 * Always rebuilds the preview with the heart mask and frame, whatever shapeName holds.
	 */
	private void refreshPreview() {
		applyMaskAndFrame(previewImage, R.drawable.heartmask, R.drawable.heartframe);
	}
	/**
	 * Saves as image1.png when shapeName is Heart1 in any letter case and as image2.png otherwise,
	 * so each shape keeps one file that each save overwrites. The folder is named after the
	 * package at the external storage root; write errors are only printed.
	 */
	void saveImage(final Bitmap finalBitmap) {
		String root = Environment.getExternalStorageDirectory().toString();
		String st = getPackageName();
		File myDir = new File(root + "/" + st);
		if (!myDir.exists()) {
			myDir.mkdir();
		}
		String fname = "";
		if (shapeName.equalsIgnoreCase("Heart1")) {
			fname = "image1.png";
		} else {
			fname = "image2.png";
		}
		File file = new File(myDir.getAbsolutePath(), fname);
		try {
			FileOutputStream out = new FileOutputStream(file);
			finalBitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public static String shapeName = "Heart1";

	/**
	 * Everything is sized to the mask. The photo is loaded at the mask's dimensions and drawn
	 * first, then the mask is drawn with DST_IN, so only photo pixels under opaque mask pixels
	 * remain, scaled by the mask's alpha. The recolored frame is merged on top, and the result is
	 * kept in resultBitmap for saving and shown centered without scaling.
	 */
	public void applyMaskAndFrame(final ImageView cropImage,
			final int maskId, final int frameId) {
		Bitmap mask = BitmapFactory.decodeResource(getResources(), maskId);
		ScaledBitmapLoader imageMask = new ScaledBitmapLoader(this, mask.getWidth(),
				mask.getHeight(), imageUri);
		Bitmap output = Bitmap.createBitmap(mask.getWidth(),
				mask.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		Bitmap bitmap = imageMask.loadScaledBitmap();
		// If the photo cannot be loaded, the view and resultBitmap keep their previous content.
		if (bitmap == null) {
			return;
		}
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);
		Bitmap colorFull = BitmapFactory.decodeResource(getResources(),
				frameId);
		Bitmap merged = mergeBitmaps(output,
				applyColorRotation(colorFull, redAngle, greenAngle, blueAngle));
		resultBitmap = merged;
		cropImage.setImageBitmap(merged);
		cropImage.setScaleType(ImageView.ScaleType.CENTER);

	}

	static final int CREATE_PHOTO = 1;
	static final int SELECT_PHOTO = 2;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery pick: the Uri is kept so applyMaskAndFrame can load it, and it is also resolved
		// to a path.
		if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK && data != null) {
			imageUri = data.getData();

			imagePath = getRealPathFromUri(imageUri);

			refreshPreview();

		}
		// data may be null when the camera was given EXTRA_OUTPUT, so the photo is read from the
		// raw photo file that the camera wrote.
		if (requestCode == CREATE_PHOTO && resultCode == RESULT_OK) {
			Uri photoUri = Uri.fromFile(getRawPhotoFile(getApplicationContext()));

			imagePath = photoUri.getPath();
			// imageUri points at the same file so that applyMaskAndFrame loads the camera photo.
			imageUri = photoUri;

			refreshPreview();

		}
	}
	InterstitialAd interstitialAd;

	/**
	 * The back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {}
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choosephoto);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		previewImage = (ImageView) findViewById(R.id.Image1);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		// The unit id is set first because the interstitial needs it before loadAd.
		loadAd();
		interstitialAd.setAdListener(new PhotoAdListener(this));

		findViewById(R.id.done).setOnClickListener(new PhotoDoneClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new PhotoCancelClickListener(this));
		findViewById(R.id.add_btn_cam).setOnClickListener(new PhotoCameraClickListener(this));
		findViewById(R.id.add_btn_gal).setOnClickListener(new PhotoGalleryClickListener(this));
		findViewById(R.id.btn_shape).setOnClickListener(new PhotoShapeClickListener(this));
		findViewById(R.id.btn_color).setOnClickListener(new PhotoColorClickListener(this));

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		adView.pause();
	}
	@Override
	protected void onResume() {
		// The ad resumes before super.onResume, the reverse of onPause, where the ad pauses after
		// super.onPause.
		adView.resume();
		super.onResume();
	}

}
