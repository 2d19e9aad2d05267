/*
 * Rate preference handler that opens the store details page built from the running package name.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class RateClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    RateClickListener(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store page for this package.
     */
    public boolean onPreferenceClick(Preference preference) {
        try {
            // getPackageName keeps the link matched to whatever package runs; if no store app is
            // installed, the failure is only logged.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // False leaves the click unhandled for the framework.
        return false;
    }
}
