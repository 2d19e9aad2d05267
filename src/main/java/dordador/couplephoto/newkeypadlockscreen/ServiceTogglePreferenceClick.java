/*
 * Starts the LKDuty service when its checkbox ends up checked and stops it when unchecked; the
 * state is read after the click has toggled the box, and returning true marks the click handled.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class ServiceTogglePreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    ServiceTogglePreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        if (((CheckBoxPreference) preference).isChecked()) {
            this.activity.startService(new Intent(this.activity, LKDuty.class));
        } else {
            this.activity.stopService(new Intent(this.activity, LKDuty.class));
        }
        return true;
    }
}
