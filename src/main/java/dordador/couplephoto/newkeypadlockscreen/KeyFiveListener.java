/*
 * Forwards a click on this key to the screen's digit handler as the value 5.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeyFiveListener implements View.OnClickListener {
    final KeypadScreen screen;

    KeyFiveListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onDigitPressed(5);
    }
}
