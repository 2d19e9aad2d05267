/*
 * Eleven keypad buttons feed addDigit or removeDigit, which keep enteredPin and the four indicator
 * dots in step. When the fourth digit arrives, addDigit calls onPinEntered, which hands the PIN to
 * the repeat screen. createKeyListeners and onPinEntered are the two hooks keyRePassActivity
 * overrides, so both screens share this layout, wiring and indicator logic.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * First step of the PIN setup: four digits entered here open keyRePassActivity to repeat them.
 */
public class keyPassActivity extends Activity {

    /**
     * The order must match createKeyListeners: index i gets listener i, so digit keys 0 to 9 come
     * first and backspace last.
     */
    private static final int[] KEY_IDS = { R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9, R.id.backspace };

    /**
     * The digits typed so far, held as a string of zero to four characters; the subclass reads and
     * clears it too.
     */
    String enteredPin = "";

    private ImageView[] indicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.keypass);
        indicators = new ImageView[] { (ImageView) findViewById(R.id.indicator1),
                (ImageView) findViewById(R.id.indicator2), (ImageView) findViewById(R.id.indicator3),
                (ImageView) findViewById(R.id.indicator4) };
        View.OnClickListener[] listeners = createKeyListeners();
        // Both arrays hold eleven entries; a length mismatch would throw or leave a key without a
        // listener.
        for (int i = 0; i < KEY_IDS.length; i++) {
            findViewById(KEY_IDS[i]).setOnClickListener(listeners[i]);
        }
    }

    /**
     * The listeners of keys 0 to 9 and of backspace, in that order.
     */
    View.OnClickListener[] createKeyListeners() {
        return new View.OnClickListener[] { new KeypadZeroClick(this), new KeypadOneClick(this),
                new KeypadTwoClick(this), new KeypadThreeClick(this), new KeypadFourClick(this),
                new KeypadFiveClick(this), new KeypadSixClick(this), new KeypadSevenClick(this),
                new KeypadEightClick(this), new KeypadNineClick(this), new KeypadBackspaceClick(this) };
    }

    void addDigit(int digit) {
        // Digits are joined as text, so entering 0, 1, 7 gives "017" and leading zeros survive.
        enteredPin += digit;
        showIndicators();
        if (enteredPin.length() == 4) {
            onPinEntered();
        }
    }

    /**
     * Removes the last of length entered digits.
     */
    void removeDigit(int length) {
        // With "107" and a length of 3 this keeps "10"; a length of 0 would make substring throw,
        // so callers must not remove from an empty entry.
        enteredPin = enteredPin.substring(0, length - 1);
        showIndicators();
    }

    void showIndicators() {
        for (int i = 0; i < indicators.length; i++) {
            // Dot i is on while i is below the digit count, so two digits light dots 0 and 1.
            indicators[i].setBackgroundResource(i < enteredPin.length() ? R.drawable.psmallcircleon
                    : R.drawable.psmallcircleoff);
        }
    }

    void onPinEntered() {
        Intent repeatIntent = new Intent(this, keyRePassActivity.class);
        // The first entry travels as the "pin" extra, which the repeat screen compares against.
        repeatIntent.putExtra("pin", enteredPin);
        startActivity(repeatIntent);
        // finish removes this screen, so the back button does not return to it.
        finish();
    }
}
