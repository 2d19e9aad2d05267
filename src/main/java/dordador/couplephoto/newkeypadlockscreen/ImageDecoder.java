package dordador.couplephoto.newkeypadlockscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files sampled down to fit a given size.
 */
class ImageDecoder {

    /**
     * Decodes file with the smallest power-of-two sample size that makes it fit within maxWidth
     * by maxHeight; returns null if the file is not an image.
     */
    static Bitmap decodeFile(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Example: 4000x3000 into 1000x1000 tries 2, then 4, which gives 1000x750. An unreadable
        // file leaves the size at -1, so 1 is kept.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
