/*
 * Keypad button handler that passes the digit 2 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadTwoClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadTwoClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(2);
    }
}
