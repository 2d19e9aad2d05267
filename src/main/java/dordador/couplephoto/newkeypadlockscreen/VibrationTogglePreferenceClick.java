/*
 * Copies the vibration checkbox state into the boolean vbtn in the app's private preferences on
 * each click, writing true when the box ends up checked and false when it ends up unchecked.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class VibrationTogglePreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    VibrationTogglePreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference checkBoxPreference) {
        if (((CheckBoxPreference) checkBoxPreference).isChecked()) {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            editor.putBoolean("vbtn", true);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            editor.putBoolean("vbtn", false);
            editor.commit();
        }
        // Returning true marks the click handled; commit has already written the value
        // synchronously, so later reads of vbtn see it at once.
        return true;
    }
}
