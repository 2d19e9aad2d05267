package dordador.couplephoto.newkeypadlockscreen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateAppYesClick implements View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateAppYesClick(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Opens the store page for this package, then writes couplekpd_lockerRate 1 and isFirstt
        // true. It then closes the dialog and StartActivity. Without a store the answer is still
        // saved.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("couplekpd_lockerRate", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();
        this.dialog.cancel();
        this.activity.finish();
    }
}
