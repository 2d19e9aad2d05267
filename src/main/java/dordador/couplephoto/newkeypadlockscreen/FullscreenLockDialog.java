/*
 * A transparent dialog shown as a system alert window, kept above the lock screen, that consumes
 * every touch it receives and cannot be closed by the user. The window is set up in the
 * constructor, and onCreate only gives it an empty transparent content.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

class FullscreenLockDialog extends AlertDialog {

    public FullscreenLockDialog(Activity activity) {

        super(activity, R.style.Dialog_Fullscreen);
        WindowManager.LayoutParams windowManagerParams = getWindow().getAttributes();
        // TYPE_SYSTEM_ALERT puts the window above normal app windows; on Android this type needs
        // the overlay permission.
        windowManagerParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        windowManagerParams.dimAmount = 0.0f;
        windowManagerParams.width = 0;
        windowManagerParams.height = 0;
        windowManagerParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowManagerParams);
        // setFlags clears the bits covered by the mask and keeps only these two flags from that
        // range.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                0xFFFFFF);
        setOwnerActivity(activity);
        // Not cancelable, so back and outside taps leave it open; it has to be dismissed from
        // code.
        setCancelable(false);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        setContentView(frameLayout);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Reporting every touch as handled means nothing inside the dialog ever receives it.
        return true;
    }
}
