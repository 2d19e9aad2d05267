package dordador.couplephoto.newkeypadlockscreen;

import android.app.Activity;

/**
 * Holds the lock state of KeypadScreen: attach shows a FullscreenLockDialog over the screen, and
 * release or unlock dismisses it.
 */
class LockController {

    private FullscreenLockDialog lockDialog;

    void attach(Activity activity) {
        lockDialog = new FullscreenLockDialog(activity);
        lockDialog.show();
    }

    void release() {
        // The null check lets release run twice, or before attach, without error.
        if (lockDialog != null) {
            lockDialog.dismiss();
            lockDialog = null;
        }
    }

    void unlock() {
        // Unlock has no effect beyond release.
        release();
    }
}
