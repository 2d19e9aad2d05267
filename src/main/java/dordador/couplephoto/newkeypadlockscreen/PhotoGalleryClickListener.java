/*
 * Gallery button of ObjectPhoto: it asks the system picker for an image from external media and
 * tags the request with SELECT_PHOTO, so onActivityResult can tell it apart from CREATE_PHOTO
 * camera results.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PhotoGalleryClickListener implements View.OnClickListener {
    final ObjectPhoto activity;

    PhotoGalleryClickListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Opens the gallery picker; the picked image arrives in onActivityResult.
     */
    public void onClick(View v) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.activity.startActivityForResult(photoPickerIntent, ObjectPhoto.SELECT_PHOTO);
    }
}
