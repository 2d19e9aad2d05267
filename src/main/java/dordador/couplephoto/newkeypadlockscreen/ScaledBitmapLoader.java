/*
 * Loads an image from a content URI at a requested size. It first reads only the bounds to pick a
 * power-of-two sample size, then decodes the subsampled image and resizes it to exactly reqWidth
 * by reqHeight. The URI and sizes are fixed in the constructor, and each loadScaledBitmap call
 * opens the file again and returns a new bitmap.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ScaledBitmapLoader {
    private Context context;
    private Bitmap bitmap;
    private BitmapFactory.Options options;
    private int reqWidth;
    private int reqHeight;
    private Uri uri;
    private Bitmap scaledBitmap;

    public ScaledBitmapLoader(Context context, int reqWidth, int reqHeight, Uri uri) {
        this.context = context;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.uri = uri;
    }

    public Bitmap loadScaledBitmap() {
        ParcelFileDescriptor parcelFileDescriptor = null;
        ContentResolver contentResolver = this.context.getContentResolver();
        this.options = new BitmapFactory.Options();
        // A null URI returns null before any file is opened.
        if (this.uri == null) {
            return null;
        }
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(this.uri, "r");
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            this.options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, this.options);
            int halfWidth = this.options.outWidth >> 1;
            int halfHeight = this.options.outHeight >> 1;
            // Example: a 4000x3000 image with 1000x750 requested halves to 2000x1500, passes the
            // check, becomes 1000x750 with sample size 2, then stops because 1000 is not greater
            // than 1000.
            int sampleSize = 1;
            // Double the sample size while the halved image still exceeds the requested size
            while (halfWidth > this.reqWidth && halfHeight > this.reqHeight) {
                halfWidth >>= 1;
                halfHeight >>= 1;
                sampleSize <<= 1;
            }
            this.options.inSampleSize = sampleSize;
            this.options.inJustDecodeBounds = false;
            this.bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, this.options);
            // After the full decode, outWidth and outHeight hold the decoded size (2000x1500
            // above), so any mismatch is resized to exactly the request, whatever the source's
            // aspect ratio, and the larger bitmap is recycled.
            if (this.bitmap != null && (this.options.outWidth != this.reqWidth || this.options.outHeight != this.reqHeight)) {
                this.scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, this.reqWidth, this.reqHeight, true);
                this.bitmap.recycle();
                this.bitmap = this.scaledBitmap;
            }
            return this.bitmap;
        } catch (FileNotFoundException e) {
            // A URI that cannot be opened is logged and yields null.
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
            return null;
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    Log.e(getClass().getSimpleName(), e.getMessage(), e);
                }
            }
            // The finally block runs after the return value is taken, so the caller still gets the
            // bitmap while the loader drops its references.
            if (this.bitmap != null) {
                this.bitmap = null;
            }
            if (this.scaledBitmap != null) {
                this.scaledBitmap = null;
            }
        }
    }
}
