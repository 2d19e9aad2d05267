/*
 * Confirm-keypad button handler that passes the digit 9 to keyRePassActivity.addDigit on each
 * click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class RePassKeypadNineClick implements View.OnClickListener {
    final keyRePassActivity activity;

    RePassKeypadNineClick(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(9);
    }
}
