package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class DigitListener9 implements View.OnClickListener {
    final KeypadScreen screen;

    DigitListener9(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Passes digit 9 to the screen's shared digit handler.
        screen.onDigitPressed(9);
    }
}
