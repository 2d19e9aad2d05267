package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class PhotoDoneClickListener implements View.OnClickListener {
    final ObjectPhoto activity;

    PhotoDoneClickListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Saves the heart photo, if one was made, and closes the screen.
     */
    public void onClick(View v) {
        // Before a photo is made, resultBitmap is null and the screen closes without saving.
        if (this.activity.resultBitmap != null) {
            this.activity.saveImage(this.activity.resultBitmap);
        }
        this.activity.finish();
    }
}
