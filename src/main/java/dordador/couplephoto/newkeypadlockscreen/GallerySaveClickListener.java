package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class GallerySaveClickListener implements View.OnClickListener {
    final GalleryPhotoActivity activity;

    GallerySaveClickListener(GalleryPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves what the image area shows as the background image and closes the screen.
     */
    public void onClick(View v) {
        // The capture must come before finish so the layout is still drawn as shown.
        this.activity.saveBackImage(this.activity.captureView(this.activity.contentLayout));
        this.activity.finish();
    }
}
