/*
 * Handles the keypad's delete key. While one to three PIN digits are entered, it asks the screen
 * to remove the digit at the current length. With none entered, it moves the pager to its second
 * page.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.View;

class DeleteKeyListener implements View.OnClickListener {
    final KeypadScreen screen;

    DeleteKeyListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Lengths 3, 2 and 1 all make the same call with the current length, so two entered digits
        // give deleteDigit(2).
        if (screen.pinInput.length() == 3) {
            screen.deleteDigit(screen.pinInput.length());

        } else if (screen.pinInput.length() == 2) {
            screen.deleteDigit(screen.pinInput.length());

        } else if (screen.pinInput.length() == 1) {
            screen.deleteDigit(screen.pinInput.length());

        } else if (screen.pinInput.length() == 0) {
            // Nothing entered: swipe back to the second page
            screen.viewPager.setCurrentItem(1);
        }
    }
}
