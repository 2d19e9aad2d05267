package dordador.couplephoto.newkeypadlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by LKDuty for screen-off; starts the lock screen in a new task.
 */
class ScreenOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent lockIntent = new Intent(context, KeypadScreen.class);
        // NEW_TASK is required because a receiver's context is not an activity.
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lockIntent);
    }
}
