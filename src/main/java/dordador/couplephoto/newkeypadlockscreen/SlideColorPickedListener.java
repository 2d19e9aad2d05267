/*
 * Receives the AmbilWarna colour picker's result and stores the chosen colour under Slide_Color in
 * the preferences file named by StartActivity.prefsName.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SlideColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final SlideColorClickListener owner;

    SlideColorPickedListener(SlideColorClickListener owner) {
        this.owner = owner;
    }

    /**
     * Cancelling writes nothing, so any colour stored before stays in place.
     */
    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        SharedPreferences.Editor editor = this.owner.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("Slide_Color", color);
        // commit writes synchronously on the calling thread, before the dialog callback returns.
        editor.commit();
    }
}
