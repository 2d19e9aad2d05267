/*
 * Keypad button handler that passes the digit 0 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadZeroClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadZeroClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(0);
    }
}
