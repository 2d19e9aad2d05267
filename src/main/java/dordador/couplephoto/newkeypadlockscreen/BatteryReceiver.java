package dordador.couplephoto.newkeypadlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Updates the battery icon of the lock screen on each battery change. The plugged state is passed
 * as the status, so 0 (on battery) shows the level and any other value the charging icon.
 */
class BatteryReceiver extends BroadcastReceiver {
    final KeypadScreen screen;

    BatteryReceiver(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Missing extras default to level 0, scale 100 and plugged 0, so a sparse broadcast still
        // takes the on-battery path.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Arguments go as level, plugged as status, then scale.
        screen.setBatteryIcon(screen.findViewById(R.id.imgbattery), level, plugged, scale);
    }
}
