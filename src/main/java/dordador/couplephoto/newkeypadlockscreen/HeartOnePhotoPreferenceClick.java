/*
 * Opens the ObjectPhoto screen for the Heart1 shape when the preference is clicked.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.Preference;

class HeartOnePhotoPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    HeartOnePhotoPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference p) {
        // The shape travels through this static field rather than the intent, so it must be set
        // before startActivity.
        ObjectPhoto.shapeName = "Heart1";
        this.activity.startActivity(new Intent(this.activity, ObjectPhoto.class));
        return false;
    }
}
