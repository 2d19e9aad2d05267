package dordador.couplephoto.newkeypadlockscreen;

import android.content.SharedPreferences;

class TextColorPickedListener implements yuku.ambilwarna.h {
    final TextColorPreferenceClick owner;

    TextColorPickedListener(TextColorPreferenceClick owner) {
        this.owner = owner;
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog, int color) {
        SharedPreferences.Editor editor = this.owner.activity.getSharedPreferences(StartActivity.prefsName, 0).edit();
        editor.putInt("tcolor_Text", color);
        editor.commit();
    }
}
