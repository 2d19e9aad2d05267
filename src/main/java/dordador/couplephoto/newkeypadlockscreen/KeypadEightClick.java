/*
 * Keypad button handler that passes the digit 8 to keyPassActivity.addDigit on each click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadEightClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadEightClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(8);
    }
}
