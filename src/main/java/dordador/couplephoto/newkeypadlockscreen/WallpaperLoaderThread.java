/*
 * Loads the background bitmap off the UI thread at the screen's static width and height, then
 * sends message 0 to the UI handler, which applies the result.
 */
package dordador.couplephoto.newkeypadlockscreen;

class WallpaperLoaderThread extends Thread {
    final KeypadScreen screen;

    WallpaperLoaderThread(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        try {
            screen.backgroundBitmap = screen.loadBackgroundImage(KeypadScreen.screenWidth, KeypadScreen.screenHeight);
        } catch (Exception e) {
            // ignored; the handler falls back to the default background
        }
        // This is outside the try, so the handler is notified even when loading throws;
        // backgroundBitmap then keeps its previous value.
        screen.uiHandler.sendEmptyMessage(0);
    }
}
