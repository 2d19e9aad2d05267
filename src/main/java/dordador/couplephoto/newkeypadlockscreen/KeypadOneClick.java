/*
 * Keypad button handler that passes the digit 1 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadOneClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadOneClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(1);
    }
}
