/*
 * Robolectric tests that drive StartActivity through its launcher entry, its buttons and its
 * back-press flow. Clicks are checked by reading the intents the activity queued, and the rating
 * flow by the dialog it shows and by the SharedPreferences file named by StartActivity.prefsName,
 * which tests both seed and inspect. The back-press tests cover three cases: online with no answer
 * yet, which shows a dialog; already answered, which counts presses; and offline, which just
 * closes.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * NATIVE graphics mode lets decor.draw produce real pixels for the screenshot test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    /**
     * Scopes the launcher query and builds the expected store details Uri.
     */
    private static final String PACKAGE = "dordador.couplephoto.newkeypadlockscreen";

    /** Starts the app as the launcher does and writes a screenshot to target/start-screen.png. */
    @Test
    public void startsFromLauncherWithScreenshot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher activity must resolve in the package, or the test fails here.
        assertEquals(1, found.size());
        // The class comes from the manifest's entry rather than being named directly, so the next
        // assertion proves the manifest launches StartActivity.
        Class<? extends Activity> launcherClass = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume, so the decor view is laid out and has a
        // non-zero size for the bitmap.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        assertTrue(activity instanceof StartActivity);

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the directory under the working directory so the FileOutputStream can open the
        // file.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Each call builds a new activity instance through the full lifecycle.
     */
    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void chooseControlsOpenSettings() {
        StartActivity activity = start();
        // getNextStartedActivity removes the intent it returns, so each pass checks only the
        // intent from its own click.
        for (int id : new int[] { R.id.ll_choose1, R.id.img_choose1, R.id.btn_setlive }) {
            activity.findViewById(id).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(OptionsSettingsActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void appButtonSearchesStoreForItsLabel() {
        StartActivity activity = start();
        activity.findViewById(R.id.btn_app2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store search carries the button's label, with the space encoded as %20.
        assertEquals("market://search?q=Photo%20Collage", started.getDataString());
    }

    @Test
    public void backOnlineAsksToRateAndYesOpensStorePage() {
        StartActivity activity = start();
        // No network is set here, and backOfflineJustCloses shows that clearing the active network
        // is what changes the path, so this takes the online branch.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The activity waits for an answer instead of closing.
        assertFalse(activity.isFinishing());

        // One click on ok starts the store page, records isFirstt as true, dismisses the dialog
        // and finishes.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs(activity).getBoolean("isFirstt", false));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeLinksWithoutStoreKeepTheApp() {
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves, as here where no store is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StartActivity activity = start();
        for (int id : new int[] { R.id.btn_app1, R.id.btn_app2, R.id.btn_app3, R.id.btn_app4 }) {
            activity.findViewById(id).performClick();
        }
        // Store clicks with no store must leave the activity running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The ok path still saves the flag and finishes even though its store launch cannot
        // resolve.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(prefs(activity).getBoolean("isFirstt", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnlineNoClosesWithoutStorePage() {
        StartActivity activity = start();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The default here is true, so this passes only if no explicitly stores isFirstt as false.
        assertFalse(prefs(activity).getBoolean("isFirstt", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterAnswerDialogReturnsOnlyAfterFortyBacks() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds an already answered state with the counter at 40.
        prefs(context).edit().putBoolean("isFirstt", true).putInt("couplekpd_lockerRate", 40).commit();
        StartActivity activity = start();
        activity.onBackPressed();
        // Null means no dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        // The back press raised the counter from 40 to 41.
        assertEquals(41, prefs(context).getInt("couplekpd_lockerRate", 0));

        StartActivity again = start();
        again.onBackPressed();
        // With the counter at 41, the next back press shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backOfflineJustCloses() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity activity = start();
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
