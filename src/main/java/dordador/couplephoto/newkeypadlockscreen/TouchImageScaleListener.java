/*
 * Pinch-zoom listener for TouchImageView that keeps the total zoom saveScale between minScale and
 * maxScale, scales the shared matrix by the same step, and marks mode 2 so panning pauses.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.ScaleGestureDetector;

class TouchImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    TouchImageScaleListener(TouchImageView view) {
        this.view = view;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.view.mode = 2;
        return true;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = this.view.saveScale;
        this.view.saveScale *= scaleFactor;
        // When clamped, the step is recomputed so the matrix only reaches the limit: saveScale 2.5
        // with factor 1.4 and maxScale 3 gives 3.5, clamped to 3 with factor 1.2.
        if (this.view.saveScale > this.view.maxScale) {
            this.view.saveScale = this.view.maxScale;
            scaleFactor = this.view.maxScale / origScale;
        } else if (this.view.saveScale < this.view.minScale) {
            this.view.saveScale = this.view.minScale;
            scaleFactor = this.view.minScale / origScale;
        }
        // While the scaled image fits the view in either direction, zoom around the view centre;
        // otherwise zoom around the fingers.
        if ((this.view.origWidth * this.view.saveScale <= this.view.viewWidth) || (this.view.origHeight * this.view.saveScale <= this.view.viewHeight)) {
            this.view.matrix.postScale(scaleFactor, scaleFactor, this.view.viewWidth / 2, this.view.viewHeight / 2);
        } else {
            this.view.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        }
        this.view.fixTranslation();
        return true;
    }
}
