/*
 * Forwards a click on this key to the screen's digit handler as the value 0.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeyZeroListener implements View.OnClickListener {
    final KeypadScreen screen;

    KeyZeroListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onDigitPressed(0);
    }
}
