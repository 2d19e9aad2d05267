/*
 * Keypad button handler that passes the digit 3 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadThreeClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadThreeClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(3);
    }
}
