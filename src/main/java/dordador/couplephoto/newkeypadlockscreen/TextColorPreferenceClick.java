package dordador.couplephoto.newkeypadlockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Each click opens a new AmbilWarnaDialog whose result goes to TextColorPickedListener. Returning
 * false leaves the click unhandled.
 */
class TextColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    TextColorPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference v) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this.activity, Color.WHITE, new TextColorPickedListener(this));
        colorPickerDialog.show();
        return false;
    }
}
