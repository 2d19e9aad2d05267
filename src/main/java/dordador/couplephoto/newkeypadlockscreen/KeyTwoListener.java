/*
 * Forwards a click on this key to the screen's digit handler as the value 2.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeyTwoListener implements View.OnClickListener {
    final KeypadScreen screen;

    KeyTwoListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.onDigitPressed(2);
    }
}
