/*
 * A content provider that returns the static image file for every image Uri. query answers with
 * one row whose DATA column holds that file's path, and openFile opens the same file read-only.
 * call wraps its arg path as a file Uri under EXTRA_STREAM. image must be set before query or
 * openFile runs, since both read it.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test media store: every image Uri is the file {@link #image}, as a gallery pick hands it on, and
 * a scanned file keeps its file Uri.
 */
public class TestMediaProvider extends ContentProvider {

    /**
     * Static, so it is shared by every instance and set from outside.
     */
    static File image;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
        // One row whatever the Uri, projection or selection.
        cursor.addRow(new Object[] { image.getPath() });
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored; the file always opens read-only.
        return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // arg is taken as a file path; method and extras are ignored.
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports a PNG type.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert returns null and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
