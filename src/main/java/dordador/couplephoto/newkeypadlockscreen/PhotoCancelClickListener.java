/*
 * Cancel button of ObjectPhoto: it calls finish directly, so the result bitmap is dropped instead
 * of saved as the done button does.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class PhotoCancelClickListener implements View.OnClickListener {
    final ObjectPhoto activity;

    PhotoCancelClickListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Closes the screen without saving.
     */
    public void onClick(View v) {
        this.activity.finish();
    }
}
