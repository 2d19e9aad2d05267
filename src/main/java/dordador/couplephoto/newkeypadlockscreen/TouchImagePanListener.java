/*
 * Touch handler for TouchImageView that feeds each event to the view's scale detector, pans the
 * image with one finger, and treats a nearly still press and release as a click. The shared mode
 * field is 1 while dragging and 0 when idle; the scale listener sets it to 2 during a pinch.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImagePanListener implements View.OnTouchListener {
    final TouchImageView view;

    TouchImagePanListener(TouchImageView view) {
        this.view = view;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // The scale detector sees every event first, so a pinch that sets mode to 2 makes the move
        // branch below skip panning.
        this.view.scaleDetector.onTouchEvent(event);
        PointF pointF = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.view.last.set(pointF);
                this.view.start.set(this.view.last);
                this.view.mode = 1;
                break;
            case MotionEvent.ACTION_UP:
                this.view.mode = 0;
                // Example: a press at (100, 100) released at (102, 101) gives differences 2 and 1,
                // both under 3, so performClick runs.
                int xDiff = (int) Math.abs(pointF.x - this.view.start.x);
                int yDiff = (int) Math.abs(pointF.y - this.view.start.y);
                // A release close to the press point counts as a click
                if (xDiff < 3 && yDiff < 3) {
                    this.view.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.view.mode == 1) {
                    // Each finger delta is passed through fixDragTranslation with the view size
                    // and the current scaled image size before moving the matrix.
                    float deltaX = this.view.fixDragTranslation(pointF.x - this.view.last.x, this.view.viewWidth, this.view.origWidth * this.view.saveScale);
                    float deltaY = this.view.fixDragTranslation(pointF.y - this.view.last.y, this.view.viewHeight, this.view.origHeight * this.view.saveScale);
                    this.view.matrix.postTranslate(deltaX, deltaY);
                    this.view.fixTranslation();
                    this.view.last.set(pointF.x, pointF.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.view.mode = 0;
                break;
        }
        // The matrix is applied and redrawn after every event, and returning true keeps the later
        // events of the gesture coming here.
        this.view.setImageMatrix(this.view.matrix);
        this.view.invalidate();
        return true;
    }
}
