/*
 * Keeps the stored isPin value, kept as the text true or false, in step with the PIN checkbox, and
 * enables the passcode preference only while the box is checked. The checkbox state is read after
 * the click has toggled it.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class PinTogglePreferenceClick implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    PinTogglePreferenceClick(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference checkBoxPreference) {
        if (((CheckBoxPreference) checkBoxPreference).isChecked()) {
            // A stored PinValue shorter than four characters, including the empty default when
            // none is saved, sends the user to keyPassActivity to set one instead of writing isPin
            // here.
            if (this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).getString("PinValue", "").length() < 4) {
                this.activity.startActivity(new Intent(this.activity, keyPassActivity.class));
            } else {
                SharedPreferences.Editor editor = this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString("isPin", "true");
                editor.commit();
            }
            this.activity.passcodePreference.setEnabled(true);
        } else {
            this.activity.passcodePreference.setEnabled(false);
            SharedPreferences.Editor editor = this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            editor.putString("isPin", "false");
            editor.commit();
        }
        // Returning true marks the click handled.
        return true;
    }
}
