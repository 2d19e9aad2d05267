/*
 * Applies the background when any message arrives: the loaded bitmap if one exists, otherwise the
 * k0 drawable resource.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
    final KeypadScreen screen;

    ImageLoadHandler(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        if (screen.backgroundBitmap != null) {
            screen.backgroundView.setImageBitmap(screen.backgroundBitmap);
        } else {
            screen.backgroundView.setBackgroundResource(R.drawable.k0);
        }
    }
}
