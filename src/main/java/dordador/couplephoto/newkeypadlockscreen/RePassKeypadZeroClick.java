/*
 * Confirm-keypad button handler that passes the digit 0 to keyRePassActivity.addDigit on each
 * click.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class RePassKeypadZeroClick implements View.OnClickListener {
    final keyRePassActivity activity;

    RePassKeypadZeroClick(keyRePassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.addDigit(0);
    }
}
