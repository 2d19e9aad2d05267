package dordador.couplephoto.newkeypadlockscreen;

import android.preference.Preference;

/**
 * Each click opens a new yuku.ambilwarna.a whose result goes to TextColorPickedListener. Returning
 * false leaves the click unhandled.
 */
class TextColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    TextColorPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference v) {
        yuku.ambilwarna.a colorPickerDialog = new yuku.ambilwarna.a(this.activity, -1, new TextColorPickedListener(this));
        colorPickerDialog.c();
        return false;
    }
}
