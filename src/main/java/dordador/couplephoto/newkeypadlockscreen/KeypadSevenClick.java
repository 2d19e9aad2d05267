/*
 * Keypad button handler that passes the digit 7 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadSevenClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadSevenClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(7);
    }
}
