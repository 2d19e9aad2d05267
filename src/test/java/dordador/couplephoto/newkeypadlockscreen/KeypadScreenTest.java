/*
 * Robolectric tests of the KeypadScreen lock screen: the clock, name and date display, slide
 * unlock, PIN entry and delete, battery and signal icons, the heart photo and a saved gallery
 * background. Settings go into the default shared preferences and the StartActivity.prefsName file
 * before open() builds the activity, because the screen reads them during setup. Frames stay
 * paused, and nextFrame advances the main looper, which lets tests control when drawing and queued
 * messages run.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeypadScreenTest {

    /**
     * The application context used for preferences, broadcasts and system services in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUpHost() {
        // The slide text redraws itself on every frame; frames run only when a test asks.
        ShadowChoreographer.setPaused(true);
        // The host plays sounds whose length it has been told.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    private KeypadScreen open() {
        return Robolectric.buildActivity(KeypadScreen.class).setup().get();
    }

    private KeypadScreen openWithPin(String pin) {
        // A PIN needs both pin_enable in the default preferences and PinValue in the
        // StartActivity.prefsName file.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pin_enable", true).commit();
        context.getSharedPreferences(StartActivity.prefsName, 0).edit().putString("PinValue", pin).commit();
        KeypadScreen screen = open();
        // Moving to page 0 is what the slide gesture does. With a PIN enabled it brings up the
        // keypad instead of unlocking.
        screen.viewPager.setCurrentItem(0);
        return screen;
    }

    /** Runs the next frame; the lock screen holds other messages until its views are drawn. */
    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void press(KeypadScreen screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
    }

    private static String text(KeypadScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStatusAndSlideWithoutPinUnlocks() {
        // A time format value of "1" gives a two-digit HH:MM clock with an empty am_pm label.
        // twelveHourClockShowsAmPm shows that without this setting the label reads AM or PM.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefUsername", "Anna")
                .putString(context.getString(R.string.preferences_timeformat_key), "1").commit();
        KeypadScreen screen = open();
        assertEquals("Anna", text(screen, R.id.txtname));
        assertTrue(text(screen, R.id.timeDisplay).matches("\\d\\d:\\d\\d"));
        assertEquals("", text(screen, R.id.am_pm));
        assertFalse(text(screen, R.id.date).isEmpty());
        assertNotNull(((ImageView) screen.findViewById(R.id.dual1)).getDrawable());
        assertNotNull(screen.findViewById(R.id.surfaceview).getBackground());

        // With no PIN set, reaching page 0 finishes the activity and starts the vibrator.
        screen.viewPager.setCurrentItem(0);
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf((android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void twelveHourClockShowsAmPm() {
        KeypadScreen screen = open();
        assertTrue(text(screen, R.id.am_pm).matches("AM|PM"));
    }

    @Test
    public void rightPinUnlocks() {
        KeypadScreen screen = openWithPin("1357");
        assertEquals(View.VISIBLE, screen.pageOneLayout.getVisibility());
        assertFalse(screen.isFinishing());
        nextFrame();
        // After one frame, both the 0 key and the cancel key have height and their bottom edges
        // fit inside the window, so the keypad is not clipped.
        int windowHeight = screen.getWindow().getDecorView().getHeight();
        for (int id : new int[] {R.id.pbtn0, R.id.cancel}) {
            View key = screen.findViewById(id);
            int[] at = new int[2];
            key.getLocationInWindow(at);
            assertTrue(key.getHeight() > 0 && at[1] + key.getHeight() <= windowHeight);
        }
        // The screen unlocks on the fourth matching digit; there is no confirm key.
        press(screen, R.id.pbtn1, R.id.pbtn3, R.id.pbtn5, R.id.pbtn7);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPinClearsAndStaysLocked() {
        KeypadScreen screen = openWithPin("1357");
        // A wrong fourth digit empties pinInput and sets the cancel key's label back to the cancel
        // text.
        press(screen, R.id.pbtn1, R.id.pbtn3, R.id.pbtn5, R.id.pbtn8);
        assertFalse(screen.isFinishing());
        assertEquals("", screen.pinInput);
        assertEquals(context.getString(R.string.txt_Cancel), text(screen, R.id.cancel));
    }

    @Test
    public void deleteRemovesLastDigitThenReturnsToSlidePage() {
        KeypadScreen screen = openWithPin("1357");
        // The input goes 1, 12, 123, then 12 after the delete, 124, and 12 after the second
        // delete.
        press(screen, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.cancel, R.id.pbtn4, R.id.cancel);
        assertEquals("12", screen.pinInput);
        // Two more deletes empty the input and the screen stays on page 0. Only a cancel press on
        // empty input returns to page 1, the slide page.
        press(screen, R.id.cancel, R.id.cancel);
        assertEquals("", screen.pinInput);
        assertEquals(0, screen.viewPager.getCurrentItem());
        press(screen, R.id.cancel);
        assertEquals(1, screen.viewPager.getCurrentItem());
    }

    @Test
    public void batteryIconShowsLevelOnBatteryAndChargingWhenPlugged() {
        KeypadScreen screen = open();
        View icon = screen.findViewById(R.id.imgbattery);
        // At level 30 of scale 100 with no charger, the battery50 icon is shown.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0);
        context.sendBroadcast(battery);
        nextFrame();
        assertEquals(R.drawable.battery50, shadowOf(icon.getBackground()).getCreatedFromResId());

        // The same intent marked as USB-plugged switches to the charging icon even though the
        // level is unchanged.
        context.sendBroadcast(battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        nextFrame();
        assertEquals(R.drawable.battery_charging, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void signalReportShowsBarsOrNoSimUntilDestroyed() {
        ActivityController<KeypadScreen> controller = Robolectric.buildActivity(KeypadScreen.class).setup();
        KeypadScreen screen = controller.get();
        View icon = screen.findViewById(R.id.imgsignalbar);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        // setSignalStrength notifies listeners directly, so the icon changes without idling the
        // looper. With the SIM ready, a default SignalStrength shows signalbar5.
        telephony.setSignalStrength(new SignalStrength());
        assertEquals(R.drawable.signalbar5, shadowOf(icon.getBackground()).getCreatedFromResId());

        // With the SIM absent, a signal report shows nosim.
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        telephony.setSignalStrength(new SignalStrength());
        assertEquals(R.drawable.nosim, shadowOf(icon.getBackground()).getCreatedFromResId());

        // After destroy, a ready-SIM report leaves the icon at nosim, which shows the listener no
        // longer runs.
        controller.pause().stop().destroy();
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setSignalStrength(new SignalStrength());
        assertEquals(R.drawable.nosim, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    private static void saveRedImage(File file, int width, int height) throws Exception {
        // Creates the parent folder, because the saved file's directory may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap saved = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void savedHeartPhotoIsShownScaledDown() throws Exception {
        // image1.png under the package folder is the file ObjectPhoto saves its heart picture to.
        saveRedImage(new File(Environment.getExternalStorageDirectory(), context.getPackageName() + "/image1.png"), 2000, 2000);
        KeypadScreen screen = open();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.dual1)).getDrawable()).getBitmap();
        // A 2000x2000 image is shown with its height reduced to a third of screenHeight.
        assertEquals(KeypadScreen.screenHeight / 3, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void galleryBackgroundLoadsSavedImage() throws Exception {
        saveRedImage(new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name) + "/backimage.png"), 40, 20);
        // An imageres value of "7" makes the screen load backimage.png as its background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("imageres", "7").commit();

        KeypadScreen screen = open();
        ImageView background = (ImageView) screen.findViewById(R.id.surfaceview);
        // The background appears only after waiting. This polls up to 100 times, sleeping 20 ms of
        // real time and running a frame each time, so it waits about 2 s at most and stops once a
        // drawable exists.
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            Thread.sleep(20);
            nextFrame();
        }
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // A width of 40 shows that the 40x20 image is used at its own size.
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }
}
