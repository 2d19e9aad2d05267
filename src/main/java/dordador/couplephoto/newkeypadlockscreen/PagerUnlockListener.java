/*
 * Unlocks when the user pages to the first pager page. If PIN entry is enabled and a
 * four-character PIN is stored, it only reveals the first page's layout so the PIN can be typed.
 * Otherwise it plays the slide sound if sound is on and the phone is not silent, then hides that
 * layout. Unless the vbtn preference is false, it vibrates for 200 ms. It then tells the lock
 * controller to unlock and finishes the screen.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;

class PagerUnlockListener extends ViewPager.SimpleOnPageChangeListener {
    final KeypadScreen screen;

    PagerUnlockListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0 acts; selecting page 1 does nothing here.
        if (position == 0) {
            boolean pinEnabled = screen.defaultPrefs.getBoolean("pin_enable", false);
            SharedPreferences p = screen.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
            // A missing PinValue gives an empty string of length 0, which takes the direct-unlock
            // path.
            String pin = p.getString("PinValue", "");

            if (pinEnabled) {
                if (pin.length() == 4) {
                    screen.pageOneLayout.setVisibility(View.VISIBLE);
                } else {
                    if (screen.soundEnabled && !screen.silentMode) {
                        screen.slideSound = MediaPlayer.create(screen, R.raw.slidesound);
                        screen.slideSound.start();
                    }

                    screen.pageOneLayout.setVisibility(View.GONE);

                    if (p.getBoolean("vbtn", true)) {
                        Vibrator slidevib = (Vibrator) screen.getSystemService(Service.VIBRATOR_SERVICE);
                        slidevib.vibrate(200L);
                    }

                    screen.lockController.unlock();
                    screen.finish();
                }
            } else {
                if (screen.soundEnabled && !screen.silentMode) {
                    screen.slideSound = MediaPlayer.create(screen, R.raw.slidesound);
                    screen.slideSound.start();
                }

                screen.pageOneLayout.setVisibility(View.GONE);

                if (p.getBoolean("vbtn", true)) {
                    Vibrator slidevib = (Vibrator) screen.getSystemService(Service.VIBRATOR_SERVICE);
                    slidevib.vibrate(200L);
                }

                screen.lockController.unlock();
                screen.finish();
            }
        }
    }
}
