/*
 * Preference click handler in OptionsSettingsActivity that starts GalleryPhotoActivity so a
 * background image can be chosen.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.preference.Preference;

class ImageUriClickListener implements Preference.OnPreferenceClickListener {
    final OptionsSettingsActivity activity;

    ImageUriClickListener(OptionsSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        // GalleryPhotoActivity opens the picker itself and saves the background image.
        this.activity.startActivity(new Intent(this.activity, GalleryPhotoActivity.class));
        // Returning false leaves the click unhandled, so the preference's default click behaviour
        // still runs.
        return false;
    }
}
