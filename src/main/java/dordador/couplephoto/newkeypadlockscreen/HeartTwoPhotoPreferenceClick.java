/*
 * Opens the ObjectPhoto screen for the Heart2 shape when the preference is clicked.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.Preference;

class HeartTwoPhotoPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    HeartTwoPhotoPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference p) {
        // The shape travels through this static field rather than the intent, so it must be set
        // before startActivity.
        ObjectPhoto.shapeName = "Heart2";
        this.activity.startActivity(new Intent(this.activity, ObjectPhoto.class));
        return false;
    }
}
