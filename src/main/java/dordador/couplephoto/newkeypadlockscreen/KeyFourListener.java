/*
 * Forwards a click on this key to the screen's digit handler as the value 4.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeyFourListener implements View.OnClickListener {
    final KeypadScreen screen;

    KeyFourListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onDigitPressed(4);
    }
}
