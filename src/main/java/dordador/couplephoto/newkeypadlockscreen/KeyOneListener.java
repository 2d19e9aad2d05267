/*
 * Forwards a click on this key to the screen's digit handler as the value 1.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeyOneListener implements View.OnClickListener {
    final KeypadScreen screen;

    KeyOneListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onDigitPressed(1);
    }
}
