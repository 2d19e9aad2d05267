/*
 * Opens keyPassActivity, where the PIN is entered, from the options screen; returning false
 * reports the preference click as not handled here.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.Preference;

class OpenPinSetupPreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    OpenPinSetupPreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        this.activity.startActivity(new Intent(this.activity, keyPassActivity.class));
        return false;
    }
}
