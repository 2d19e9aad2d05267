/*
 * One key of keyRePassActivity's keypad; the inherited addDigit appends it and compares the entry
 * with the first PIN once four digits exist.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class RePassKeypadEightClick implements View.OnClickListener {
    final keyRePassActivity activity;

    RePassKeypadEightClick(keyRePassActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends digit 8 through keyRePassActivity.addDigit.
     */
    public void onClick(View v) {
        this.activity.addDigit(8);
    }
}
