package dordador.couplephoto.newkeypadlockscreen;

import android.preference.Preference;

/**
 * Each click opens a new yuku.ambilwarna.a whose result goes to SlideColorPickedListener. Returning
 * false leaves the click unhandled.
 */
class SlideColorClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    SlideColorClickListener(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference v) {
        yuku.ambilwarna.a colorPickerDialog = new yuku.ambilwarna.a(this.activity, -1, new SlideColorPickedListener(this));
        colorPickerDialog.c();
        return false;
    }
}
