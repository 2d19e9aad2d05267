/*
 * Checks that a running LKDuty service reacts to screen-off broadcasts by starting KeypadScreen in
 * a new task, and that once the service is destroyed the same broadcast starts nothing.
 */
package dordador.couplephoto.newkeypadlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LKDutyTest {

    @Test
    public void screenOffStartsLockScreenWhileServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // create() followed by startCommand with flags 0 and start id 1.
        ServiceController<LKDuty> service = Robolectric.buildService(LKDuty.class).create().startCommand(0, 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Delivers the broadcast to registered receivers before checking for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KeypadScreen.class.getName(), started.getComponent().getClassName());
        // The start must carry FLAG_ACTIVITY_NEW_TASK, because it comes from a service rather than
        // an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity after destroy shows that the screen-off receiver has been removed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
