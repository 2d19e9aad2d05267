/*
 * Opens OptionsSettingsActivity from StartActivity through an explicit intent; StartActivity is
 * not finished, so it stays on the back stack.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Intent;
import android.view.View;

class OpenOptionsButtonClick implements View.OnClickListener {
    final StartActivity activity;

    OpenOptionsButtonClick(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent switchActivityIntent = new Intent();
        switchActivityIntent.setClass(this.activity, OptionsSettingsActivity.class);
        this.activity.startActivity(switchActivityIntent);
    }
}
