package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeySixListener implements View.OnClickListener {
    /**
     * Listeners like this one differ only in the digit they pass.
     */
    final KeypadScreen screen;

    KeySixListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Passes digit 6 to the screen's shared digit handler.
        screen.onDigitPressed(6);
    }
}
