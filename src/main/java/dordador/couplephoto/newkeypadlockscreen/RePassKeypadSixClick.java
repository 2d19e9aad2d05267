/*
 * One key of keyRePassActivity's keypad; the inherited addDigit appends it and compares the entry
 * with the first PIN once four digits exist.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class RePassKeypadSixClick implements View.OnClickListener {
    final keyRePassActivity activity;

    RePassKeypadSixClick(keyRePassActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends digit 6 through keyRePassActivity.addDigit.
     */
    public void onClick(View v) {
        this.activity.addDigit(6);
    }
}
