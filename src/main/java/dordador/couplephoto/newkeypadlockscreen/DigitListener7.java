package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class DigitListener7 implements View.OnClickListener {
    final KeypadScreen screen;

    DigitListener7(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Passes digit 7 to the screen's shared digit handler.
        screen.onDigitPressed(7);
    }
}
