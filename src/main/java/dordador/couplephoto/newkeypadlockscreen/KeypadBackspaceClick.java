/*
 * Backspace key for the PIN entry screen: removes one digit while any are entered, and closes
 * keyPassActivity when nothing is entered.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class KeypadBackspaceClick implements View.OnClickListener {
    final keyPassActivity activity;

    KeypadBackspaceClick(keyPassActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Lengths 1 to 3 each pass the current length to removeDigit; a length of 4 or more
        // matches no branch and the click does nothing.
        if (this.activity.enteredPin.length() == 3) {
            this.activity.removeDigit(this.activity.enteredPin.length());
        } else if (this.activity.enteredPin.length() == 2) {
            this.activity.removeDigit(this.activity.enteredPin.length());
        } else if (this.activity.enteredPin.length() == 1) {
            this.activity.removeDigit(this.activity.enteredPin.length());
        } else if (this.activity.enteredPin.length() == 0) {
            this.activity.finish();
        }
    }
}
