/*
 * Asks the system to show its screen for choosing a new device password, using the
 * SET_NEW_PASSWORD action, when the preference is clicked.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;

class OpenPasswordSettingsPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    OpenPasswordSettingsPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        try {
            Intent changePasswordIntent = new Intent();
            changePasswordIntent.setAction("android.app.action.SET_NEW_PASSWORD");
            this.activity.startActivity(changePasswordIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
