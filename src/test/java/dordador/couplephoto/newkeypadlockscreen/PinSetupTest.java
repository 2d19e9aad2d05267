/*
 * Tests the two-step PIN setup. keyPassActivity takes four digits, then finishes and starts
 * keyRePassActivity with those digits in the "pin" extra. The repeat screen stores PinValue and
 * the string "true" under isPin in the StartActivity.prefsName file only when the digits match.
 * Otherwise it clears its input and stays open. Backspace removes the last digit, and on empty
 * input it closes the repeat screen.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinSetupTest {

    /**
     * The array index equals the digit, so type finds a key with c - '0'.
     */
    private static final int[] KEYS = { R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5,
            R.id.key6, R.id.key7, R.id.key8, R.id.key9 };

    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static keyRePassActivity repeatScreenFor(String pin) {
        keyPassActivity first = Robolectric.buildActivity(keyPassActivity.class).setup().get();
        type(first, pin);
        assertTrue(first.isFinishing());
        Intent repeat = shadowOf(first).getNextStartedActivity();
        // Builds the repeat screen with the intent the first screen started, so it receives the
        // pin extra.
        return Robolectric.buildActivity(keyRePassActivity.class, repeat).setup().get();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(StartActivity.prefsName, 0);
    }

    @Test
    public void samePinTwiceIsSaved() {
        keyRePassActivity repeat = repeatScreenFor("1357");
        type(repeat, "1357");
        assertEquals("1357", prefs(repeat).getString("PinValue", null));
        assertEquals("true", prefs(repeat).getString("isPin", null));
        assertTrue(repeat.isFinishing());
    }

    @Test
    public void differentRepeatClearsAndSavesNothing() {
        keyRePassActivity repeat = repeatScreenFor("1357");
        type(repeat, "1358");
        // A mismatched repeat stores nothing, empties enteredPin and stays open. Typing the right
        // four digits afterwards saves the PIN.
        assertNull(prefs(repeat).getString("PinValue", null));
        assertEquals("", repeat.enteredPin);
        assertFalse(repeat.isFinishing());

        type(repeat, "1357");
        assertEquals("1357", prefs(repeat).getString("PinValue", null));
    }

    @Test
    public void backspaceRemovesDigitAndClosesWhenEmpty() {
        keyPassActivity first = Robolectric.buildActivity(keyPassActivity.class).setup().get();
        type(first, "12");
        first.findViewById(R.id.backspace).performClick();
        // Typing 12 and then backspace leaves 1, and 345 brings the count to four. The first
        // screen then passes 1345 on.
        assertEquals("1", first.enteredPin);
        type(first, "345");
        assertEquals("1345", shadowOf(first).getNextStartedActivity().getStringExtra("pin"));

        keyRePassActivity repeat = repeatScreenFor("2468");
        type(repeat, "9");
        repeat.findViewById(R.id.backspace).performClick();
        // Typing 9 and then backspace leaves the input empty, and one more backspace finishes the
        // repeat screen.
        assertEquals("", repeat.enteredPin);
        repeat.findViewById(R.id.backspace).performClick();
        assertTrue(repeat.isFinishing());
    }
}
