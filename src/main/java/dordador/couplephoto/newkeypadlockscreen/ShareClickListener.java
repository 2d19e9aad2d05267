/*
 * Share preference handler that sends a store link for this package as plain text through the
 * system chooser.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.Preference;

class ShareClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    ShareClickListener(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the store link of this package as plain text, through the system chooser.
     */
    public boolean onPreferenceClick(Preference preference) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The text/plain type lets any app that accepts text appear in the chooser.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + this.activity.getPackageName());
        // The preference title doubles as the chooser heading.
        this.activity.startActivity(Intent.createChooser(shareIntent, preference.getTitle()));
        // False leaves the click unhandled for the framework.
        return false;
    }
}
