/*
 * Reuses keyPassActivity's layout, indicators and digit handling, swaps in its own digit
 * listeners, and replaces onPinEntered with a check of the new entry against the "pin" extra from
 * the first step.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Second step of the PIN setup: the same four digits again save the PIN in the
 * StartActivity.prefsName file; different ones shake the indicators and clear the entry.
 */
public class keyRePassActivity extends keyPassActivity {

    @Override
    View.OnClickListener[] createKeyListeners() {
        // Backspace keeps the parent's listener class, which works on this subclass through
        // inheritance.
        return new View.OnClickListener[] { new RePassKeypadZeroClick(this), new RePassKeypadOneClick(this),
                new RePassKeypadTwoClick(this), new RePassKeypadThreeClick(this), new RePassKeypadFourClick(this),
                new RePassKeypadFiveClick(this), new RePassKeypadSixClick(this), new RePassKeypadSevenClick(this),
                new RePassKeypadEightClick(this), new RePassKeypadNineClick(this),
                new KeypadBackspaceClick(this) };
    }

    @Override
    void onPinEntered() {
        // Calling equals on the entered string makes a missing extra compare as false instead of
        // throwing.
        if (enteredPin.equals(getIntent().getStringExtra("pin"))) {
            SharedPreferences.Editor editor = getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            editor.putString("PinValue", enteredPin);
            // isPin is stored as the string "true", not as a boolean.
            editor.putString("isPin", "true");
            editor.commit();
            finish();
        } else {
            // On a mismatch the screen stays open, and clearing enteredPin lets the user start
            // again from zero.
            findViewById(R.id.indicators).startAnimation(AnimationUtils.loadAnimation(this, R.anim.errorpasscode));
            enteredPin = "";
            showIndicators();
        }
    }
}
