package dordador.couplephoto.newkeypadlockscreen;

import android.content.SharedPreferences;

class SlideColorPickedListener implements yuku.ambilwarna.h {
    final SlideColorClickListener owner;

    SlideColorPickedListener(SlideColorClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a ambilWarnaDialog, int color) {
        SharedPreferences.Editor editor = this.owner.activity.getSharedPreferences(StartActivity.prefsName, 0).edit();
        editor.putInt("Slide_Color", color);
        editor.commit();
    }
}
