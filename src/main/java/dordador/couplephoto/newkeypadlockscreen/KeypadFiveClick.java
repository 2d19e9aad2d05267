/*
 * Keypad button handler that passes the digit 5 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadFiveClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadFiveClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(5);
    }
}
