/*
 * Keypad button handler that passes the digit 9 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadNineClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadNineClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(9);
    }
}
