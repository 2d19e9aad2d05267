package dordador.couplephoto.newkeypadlockscreen;

import android.preference.Preference;

/**
 * Each click opens a new yuku.ambilwarna.a whose result goes to DateColorPickedListener. Returning
 * false leaves the click unhandled.
 */
class DateColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    DateColorPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference v) {
        yuku.ambilwarna.a colorPickerDialog = new yuku.ambilwarna.a(this.activity, -1, new DateColorPickedListener(this));
        colorPickerDialog.c();
        return false;
    }
}
