package dordador.couplephoto.newkeypadlockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Listens for signal strength changes from the carrier and updates
 * the signal bar icon on the lock screen.
 */
class SignalStrengthListener extends PhoneStateListener {
    final KeypadScreen screen;

    SignalStrengthListener(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The raw GSM signal value is passed straight through, and the screen maps it to an icon.
        // The view is looked up again on every update.
        screen.setSignalIcon(screen.findViewById(R.id.imgsignalbar), signalStrength.getGsmSignalStrength());
    }
}
