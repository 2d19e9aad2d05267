/*
 * Opens the KeypadScreen activity from the options screen through an explicit intent; returning
 * false reports the preference click as not handled here.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.Preference;

class OpenKeypadScreenPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    OpenKeypadScreenPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        this.activity.startActivity(new Intent(this.activity, KeypadScreen.class));
        return false;
    }
}
