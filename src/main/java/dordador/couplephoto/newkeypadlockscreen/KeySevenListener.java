package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeySevenListener implements View.OnClickListener {
    /**
     * Listeners like this one differ only in the digit they pass.
     */
    final KeypadScreen screen;

    KeySevenListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Passes digit 7 to the screen's shared digit handler.
        screen.onDigitPressed(7);
    }
}
