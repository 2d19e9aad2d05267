/*
 * Preference handler in OptionsSettingsActivity that searches the app store for the title the
 * clicked preference shows.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class PicEditorClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    PicEditorClickListener(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store's search for the preference's title.
     */
    public boolean onPreferenceClick(Preference preference) {
        // The title, not a fixed string, is the search term, so renaming the preference changes
        // the search.
        String title = preference.getTitle().toString();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(title))));
        } catch (ActivityNotFoundException e) {
            // If no store app is installed, the failure is only logged.
            e.printStackTrace();
        }
        // False leaves the click unhandled for the framework.
        return false;
    }
}
