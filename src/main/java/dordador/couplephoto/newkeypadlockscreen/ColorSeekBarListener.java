/*
 * One listener serves all three bars of ObjectPhoto's colour dialog. It stores the moved bar's
 * progress in the matching static angle on ObjectPhoto and then redraws the tinted preview.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.widget.SeekBar;

class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ObjectPhoto activity;

    ColorSeekBarListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Sets the colour angle of the bar that moved and tints the frame again.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == this.activity.redSeekBar) {
            ObjectPhoto.redAngle = progress;
        } else if (seekBar == this.activity.greenSeekBar) {
            ObjectPhoto.greenAngle = progress;
        } else {
            ObjectPhoto.blueAngle = progress;
        }
        // The redraw runs on every change, including setProgress calls, because fromUser is not
        // checked.
        this.activity.updateResultImage();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
