/*
 * Lets the user pick a gallery photo and shows it in a zoomable TouchImageView, scaled down and
 * turned upright, with a banner ad below. onCreate records the screen size and opens the system
 * image picker at once. onActivityResult turns the returned content Uri into a file path held in
 * the static imagePath, and loadScaledBitmap decodes that file, using the screen height as its
 * size limit and getExifRotation for the angle. The save and cancel buttons go to listener classes
 * that receive this activity, and saveBackImage writes a given bitmap to a fixed PNG file on
 * external storage.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryPhotoActivity extends Activity {
	/**
	 * Static, so the last chosen path outlives this instance and other classes can read it;
	 * onCreate resets it to empty.
	 */
	public static String imagePath = "";
	private TouchImageView imageView;
	LinearLayout contentLayout;
	int screenWidth, screenHeight;
	/**
	 * Maps the EXIF orientation tag of the file at imagePath to clockwise degrees for
	 * Matrix.postRotate. Mirrored or unknown orientations, and any read failure, give 0, so the
	 * image is shown as stored.
	 */
	private float getExifRotation(final String imgPath) {
		try {
			ExifInterface exif = new ExifInterface(imagePath);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
				return 0F;
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90F;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180F;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270F;
			default:
				return 0F;
			}
		} catch (IOException e) {
			return 0F;
		}
	}
	/**
	 * Decodes the file at imagePath in two passes, first only its dimensions and then the pixels
	 * with a power-of-two sample size, and rotates the result upright. Returns null when the file
	 * cannot be opened.
	 */
	private Bitmap loadScaledBitmap() {
		int scale = 1;
		Bitmap b = null;
		int IMAGE_MAX_SIZE = screenHeight;
		File f = new File(imagePath);
		BitmapFactory.Options o = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels, so a large
		// photo can be measured cheaply.
		o.inJustDecodeBounds = true;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		BitmapFactory.decodeStream(fis, null, o);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Picks the smallest power of two that brings the longer side within the screen height.
		// Example on a 1920-pixel screen with a 4000x3000 photo: 1920/4000 = 0.48, log 0.48 / log
		// 0.5 ≈ 1.06, ceil gives 2, so the scale is 4 and the decode is 1000x750. Images already
		// within the limit keep scale 1.
		if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
			scale = (int) Math.pow(
					2,
					(int) Math.ceil(Math.log(IMAGE_MAX_SIZE
							/ (double) Math.max(o.outHeight, o.outWidth))
							/ Math.log(0.5)));
		}
		BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
		scaleOptions.inSampleSize = scale;
		// The bounds pass consumed and closed the first stream, so the file is opened again for
		// the real decode.
		try {
			fis = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		Bitmap decoded = BitmapFactory.decodeStream(fis, null, scaleOptions);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(getExifRotation(imagePath));

		int w = decoded.getWidth(), h = decoded.getHeight();

		try {
			// Filtering is on so the rotation resamples smoothly. Any exception here is printed
			// and leaves b null, and callers pass that straight to setImageBitmap.
			b = Bitmap.createBitmap(decoded, 0, 0, w, h, matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return b;
	}
	private static final int CREATE_PHOTO = 1;
	private static final int SELECT_PHOTO = 2;
	/**
	 * Returns raw_photo.jpg inside a folder named after the package at the external storage root.
	 * Only that one folder level is created when absent; the file itself is not created here.
	 */
	private File getRawPhotoFile(final Context context) {
		File folder = new File(Environment.getExternalStorageDirectory(),
				context.getPackageName());
		if (!folder.exists()) {
			folder.mkdir();
		}
		return new File(folder, "raw_photo.jpg");
	}
	/**
	 * Resolves a content Uri to a filesystem path by querying the MediaStore DATA column and
	 * reading it from the first row. loadInBackground runs the query synchronously on the calling
	 * thread.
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
	/**
	 * True only when an active network exists and is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null, otherwise check
		// if we are connected
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	/**
	 * Renders the view's current drawing into a new ARGB_8888 bitmap of its laid-out size. The
	 * view must already be measured with non-zero width and height, because createBitmap rejects
	 * zero dimensions.
	 */
	public Bitmap captureView(final View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);

		return bitmap;
	}
	/**
	 * Writes the bitmap as backimage.png in a folder named after the app_name string at the
	 * external storage root, replacing any earlier file. PNG is lossless, so the quality value 70
	 * has no effect; write errors are only printed.
	 */
	void saveBackImage(final Bitmap finalBitmap) {
		String root = Environment.getExternalStorageDirectory().toString();
		String st = "" + getString(R.string.app_name);
		File myDir = new File(root + "/" + st);
		if (!myDir.exists()) {
			myDir.mkdir();
		}
		String fname = "backimage.png";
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
	AdView adView;
	UnusedHolder helper;

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery result: the Uri is turned into a path first because loadScaledBitmap reads
		// imagePath. Only this path sets the 4x zoom limit.
		if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK && data != null) {
			Uri originalUri = data.getData();
			imagePath = getRealPathFromUri(originalUri);
			imageView.setImageBitmap(loadScaledBitmap());
			imageView.setMaxZoom(4f);
		}
		// Camera result: the photo is read back from the raw photo file, not from data.
		if (requestCode == CREATE_PHOTO && resultCode == RESULT_OK) {
			Uri photoUri = Uri.fromFile(getRawPhotoFile(getApplicationContext()));
			imagePath = photoUri.getPath();
			imageView.setImageBitmap(loadScaledBitmap());
		}
	}
	@Override
	public void onBackPressed() {
		if (isNetworkAvailable()) {
			super.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custome_image);

		DisplayMetrics dm = new DisplayMetrics();
		// The screen size must be known before any result arrives, because loadScaledBitmap uses
		// screenHeight as its size limit.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		imageView = (TouchImageView) findViewById(R.id.imageView);
		contentLayout = (LinearLayout) findViewById(R.id.clayout);
		// Clears any path left by an earlier instance, then opens the picker at once so the screen
		// starts with a photo choice.
		imagePath = "";
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(photoPickerIntent, SELECT_PHOTO);

		findViewById(R.id.save_btn).setOnClickListener(new GallerySaveClickListener(this));
		findViewById(R.id.cancel_btn).setOnClickListener(new GalleryCancelClickListener(this));

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new GalleryAdListener(this));

	}
}
