/*
 * One key of keyRePassActivity's keypad; the inherited addDigit appends it and compares the entry
 * with the first PIN once four digits exist.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class RePassKeypadThreeClick implements View.OnClickListener {
    final keyRePassActivity activity;

    RePassKeypadThreeClick(keyRePassActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends digit 3 through keyRePassActivity.addDigit.
     */
    public void onClick(View v) {
        this.activity.addDigit(3);
    }
}
