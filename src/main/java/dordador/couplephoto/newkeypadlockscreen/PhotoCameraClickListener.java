package dordador.couplephoto.newkeypadlockscreen;

import android.net.Uri;
import android.view.View;

class PhotoCameraClickListener implements View.OnClickListener {
    final ObjectPhoto activity;

    PhotoCameraClickListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Opens the camera, which writes the photo to the raw photo file.
     */
    public void onClick(View v) {
        Uri saveUri = Uri.fromFile(this.activity.getRawPhotoFile(this.activity));
        // The request code CREATE_PHOTO keeps this result apart from SELECT_PHOTO gallery picks.
        this.activity.startActivityForResult(this.activity.createCaptureIntent(saveUri), ObjectPhoto.CREATE_PHOTO);
    }
}
