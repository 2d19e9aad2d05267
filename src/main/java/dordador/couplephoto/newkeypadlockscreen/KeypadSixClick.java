/*
 * Keypad button handler that passes the digit 6 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadSixClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadSixClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(6);
    }
}
