package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class PhotoShapeClickListener implements View.OnClickListener {
    final ObjectPhoto activity;

    PhotoShapeClickListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Cuts the chosen photo to maskResId and lays frameResId, in the current colour, over it.
     * Nothing happens before a photo is chosen.
     */
    public void onClick(View v) {
        if (this.activity.imageUri != null) {
            // The shape follows the activity's current maskResId and frameResId, so set those
            // before this click.
            this.activity.applyMaskAndFrame(this.activity.previewImage, this.activity.maskResId, this.activity.frameResId);
        }
    }
}
