package dordador.couplephoto.newkeypadlockscreen;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the banner on GalleryPhotoActivity; the banner needs no action on its events.
 */
class GalleryAdListener extends AdListener {
    /**
     * No callback is overridden, so the AdListener defaults apply.
     */
    final GalleryPhotoActivity activity;

    GalleryAdListener(GalleryPhotoActivity activity) {
        this.activity = activity;
    }
}
