/*
 * Negative button of the rating dialog: stores couplekpd_lockerRate 1 and isFirstt false, then
 * closes the dialog and finishes StartActivity.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateAppNoClick implements View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateAppNoClick(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("couplekpd_lockerRate", 1);
        editor.putBoolean("isFirstt", false);
        // The values are committed before the dialog and activity close, so the answer is already
        // saved.
        editor.commit();
        this.dialog.cancel();
        this.activity.finish();
    }
}
