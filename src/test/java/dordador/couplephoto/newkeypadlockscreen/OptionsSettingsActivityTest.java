/*
 * Robolectric tests of OptionsSettingsActivity. Each preference entry, when clicked, starts or
 * stops the LKDuty service, writes to the StartActivity.prefsName file, or starts an activity or
 * store intent. The click helper finds an entry by key in the root adapter and calls onItemClick
 * with its position, as a tap on the row would. The last test carries a colour picked here through
 * to the KeypadScreen clock.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsSettingsActivityTest {

    /**
     * The package name the store details links must contain.
     */
    private static final String PACKAGE = "dordador.couplephoto.newkeypadlockscreen";

    private OptionsSettingsActivity open() {
        return Robolectric.buildActivity(OptionsSettingsActivity.class).setup().get();
    }

    /** Clicks the entry with this key in the settings list, as a tap on its row does. */
    private static void click(OptionsSettingsActivity activity, String key) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        ListAdapter adapter = screen.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // Only the position picks the item; the parent and view are passed as null.
                screen.onItemClick(null, null, i, 0);
                return;
            }
        }
        // Fails the test when no entry has the key.
        throw new AssertionError("no entry " + key);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void entriesReachTheirResults() {
        OptionsSettingsActivity activity = open();

        // lock_enable toggles: the first click starts LKDuty and the second stops it.
        click(activity, "lock_enable");
        assertEquals(LKDuty.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        click(activity, "lock_enable");
        assertEquals(LKDuty.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        click(activity, "vibration_enable");
        // vibration_enable starts checked, so one click writes false to vbtn.
        assertFalse(prefs(activity).getBoolean("vbtn", true));

        // Each row holds a key, the activity class it must start, and the ObjectPhoto.shapeName it
        // must set, with null meaning the shape is not checked.
        String[][] expected = {
                { "pview", KeypadScreen.class.getName(), null },
                { "photo1", ObjectPhoto.class.getName(), "Heart1" },
                { "photo2", ObjectPhoto.class.getName(), "Heart2" },
                { "imageuri", GalleryPhotoActivity.class.getName(), null },
        };
        for (String[] row : expected) {
            click(activity, row[0]);
            assertEquals(row[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            if (row[2] != null) {
                assertEquals(row[2], ObjectPhoto.shapeName);
            }
        }

        click(activity, "sysscrnlock");
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(activity).getNextStartedActivity().getAction());
        click(activity, "rate");
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, "share");
        // The share entry starts a chooser, and EXTRA_INTENT holds the ACTION_SEND intent carrying
        // the store link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, "waterphoto");
        assertEquals("market://search?q=Photo%20Watermark", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, "piceditor");
        assertEquals("market://search?q=Photo%20Editor", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeEntriesWithoutStoreKeepSettingsOpen() {
        OptionsSettingsActivity activity = open();
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. With
        // no store app present, the three entries must catch that and keep settings open.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String key : new String[] { "rate", "waterphoto", "piceditor" }) {
            click(activity, key);
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pinCheckboxWithoutPinOpensSetupAndEnablesPasscode() {
        OptionsSettingsActivity activity = open();
        // The passcode entry is disabled while no PIN is set.
        assertFalse(activity.passcodePreference.isEnabled());

        // Without a stored PinValue, checking pin_enable opens keyPassActivity and enables the
        // passcode entry.
        click(activity, "pin_enable");
        assertEquals(keyPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.passcodePreference.isEnabled());

        click(activity, "passcode");
        assertEquals(keyPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Unchecking disables the passcode entry and stores the string "false" under isPin.
        click(activity, "pin_enable");
        assertFalse(activity.passcodePreference.isEnabled());
        assertEquals("false", prefs(activity).getString("isPin", null));
    }

    @Test
    public void pinCheckboxWithStoredPinTurnsPinOn() {
        OptionsSettingsActivity activity = open();
        // With a PinValue already stored, checking pin_enable opens no setup screen and stores
        // "true" under isPin.
        prefs(activity).edit().putString("PinValue", "1234").commit();

        click(activity, "pin_enable");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("true", prefs(activity).getString("isPin", null));
        assertTrue(activity.passcodePreference.isEnabled());
    }

    @Test
    public void colourPickedForTimeShowsOnLockScreen() {
        OptionsSettingsActivity activity = open();
        click(activity, "tcolor");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Lets the dialog lay out so the square has a real size.
        shadowOf(Looper.getMainLooper()).idle();
        // A touch past the top right corner of the square picks full saturation and brightness.
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touches at x = width + 10, y = -10. With the picker's starting hue, the expected result
        // is Color.RED.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth() + 10, -10, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen colour is stored as an int under tcolor_Text.
        assertEquals(Color.RED, prefs(activity).getInt("tcolor_Text", 0));

        // Pauses frames, as KeypadScreenTest does, before opening the lock screen.
        ShadowChoreographer.setPaused(true);
        KeypadScreen lock = Robolectric.buildActivity(KeypadScreen.class).setup().get();
        assertEquals(Color.RED, ((TextView) lock.findViewById(R.id.timeDisplay)).getCurrentTextColor());
    }
}
