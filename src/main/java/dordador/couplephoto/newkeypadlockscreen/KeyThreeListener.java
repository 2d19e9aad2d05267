/*
 * Forwards a click on this key to the screen's digit handler as the value 3.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeyThreeListener implements View.OnClickListener {
    final KeypadScreen screen;

    KeyThreeListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onDigitPressed(3);
    }
}
