/*
 * Builds ObjectPhoto's colour-tint dialog. It rebinds the activity's preview field and its three
 * seek-bar fields to the new dialog's views, restores the bars from the static angles, and wires
 * all three bars to the shared seekBarListener.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

class PhotoColorClickListener implements View.OnClickListener {
    final ObjectPhoto activity;

    PhotoColorClickListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Shows the tinted frame with one bar for each colour angle.
     */
    public void onClick(View v) {
        Dialog dialog = new Dialog(this.activity, R.style.FullHeightDialog);
        dialog.setContentView(R.layout.colordialog);
        // Each click creates a new dialog, so these fields are overwritten and point at the latest
        // dialog's views.
        this.activity.resultImage = (ImageView) dialog.findViewById(R.id.result_image);
        this.activity.redSeekBar = (SeekBar) dialog.findViewById(R.id.red_bar);
        this.activity.greenSeekBar = (SeekBar) dialog.findViewById(R.id.green_bar);
        this.activity.blueSeekBar = (SeekBar) dialog.findViewById(R.id.blue_bar);
        // The float angles are cast to int for the bars; progress is set before the listener is
        // attached, so these calls trigger no redraw.
        this.activity.redSeekBar.setProgress((int) ObjectPhoto.redAngle);
        this.activity.greenSeekBar.setProgress((int) ObjectPhoto.greenAngle);
        this.activity.blueSeekBar.setProgress((int) ObjectPhoto.blueAngle);
        this.activity.redSeekBar.setOnSeekBarChangeListener(this.activity.seekBarListener);
        this.activity.greenSeekBar.setOnSeekBarChangeListener(this.activity.seekBarListener);
        this.activity.blueSeekBar.setOnSeekBarChangeListener(this.activity.seekBarListener);
        // One explicit redraw shows the current tint before any bar moves.
        this.activity.updateResultImage();
        dialog.show();
    }
}
