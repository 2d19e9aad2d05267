/*
 * Cancel button of GalleryPhotoActivity: it calls finish without capturing or saving the image
 * area first.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class GalleryCancelClickListener implements View.OnClickListener {
    final GalleryPhotoActivity activity;

    GalleryCancelClickListener(GalleryPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the screen without saving.
     */
    public void onClick(View v) {
        this.activity.finish();
    }
}
