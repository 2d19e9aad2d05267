/*
 * Keypad button handler that passes the digit 4 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadFourClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadFourClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(4);
    }
}
