package dordador.couplephoto.newkeypadlockscreen;

import android.content.SharedPreferences;

class DateColorPickedListener implements yuku.ambilwarna.h {
    final DateColorPreferenceClick owner;

    DateColorPickedListener(DateColorPreferenceClick owner) {
        this.owner = owner;
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog, int color) {
        SharedPreferences.Editor editor = this.owner.activity.getSharedPreferences(StartActivity.prefsName, 0).edit();
        editor.putInt("dcolor_Text", color);
        editor.commit();
    }
}
