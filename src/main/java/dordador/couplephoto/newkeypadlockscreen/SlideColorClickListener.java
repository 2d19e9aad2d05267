package dordador.couplephoto.newkeypadlockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Each click opens a new AmbilWarnaDialog whose result goes to SlideColorPickedListener. Returning
 * false leaves the click unhandled.
 */
class SlideColorClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    SlideColorClickListener(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference v) {
        // The picker always opens at white, not at the saved Slide_Color. A colour is stored only
        // on OK.
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this.activity, Color.WHITE, new SlideColorPickedListener(this));
        colorPickerDialog.show();
        return false;
    }
}
