/*
 * Receives the color picked in the dialog that TextColorPreferenceClick opens, and saves it under
 * tcolor_Text in the app's private preferences file named by StartActivity.prefsName.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPreferenceClick owner;

    TextColorPickedListener(TextColorPreferenceClick owner) {
        this.owner = owner;
    }

    /**
     * Cancelling leaves any stored text color unchanged.
     */
    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        SharedPreferences.Editor editor = this.owner.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("tcolor_Text", color);
        // commit writes synchronously, so the new color is stored before onOk returns.
        editor.commit();
    }
}
