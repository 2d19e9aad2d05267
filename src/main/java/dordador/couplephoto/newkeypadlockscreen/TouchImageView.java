package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image, zooms it with two fingers between minScale and maxScale and
 * pans it with one, never past the image's edges.
 */
public class TouchImageView extends ImageView {

    /** 0 none, 1 drag, 2 zoom. */
    int mode = 0;
    Matrix matrix = new Matrix();
    PointF last = new PointF();
    PointF start = new PointF();
    float minScale = 1f;
    float maxScale = 3f;
    /** Zoom relative to the fitted image. */
    float saveScale = 1f;
    int viewWidth, viewHeight;
    /** Size of the fitted image at saveScale 1. */
    float origWidth, origHeight;
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new TouchImageScaleListener(this));
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new TouchImagePanListener(this));
    }

    public void setMaxZoom(float x) {
        maxScale = x;
    }

    /**
     * Moves the image back so that no edge comes inside the view while it is larger than the
     * view, and no edge leaves the view while it is smaller.
     */
    void fixTranslation() {
        float[] m = new float[9];
        matrix.getValues(m);
        // Example: a 1000 view with 1500 content allows a translation from -500 to 0. With 600
        // content it allows 0 to 400.
        float fixX = getFixTranslation(m[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
        float fixY = getFixTranslation(m[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private float getFixTranslation(float trans, float viewSize, float contentSize) {
        // Returns the shift that brings trans back between the two bounds, or 0 when it is already
        // inside.
        float minTrans = Math.min(0, viewSize - contentSize);
        float maxTrans = Math.max(0, viewSize - contentSize);
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }

    /**
     * A drag moves the image only along a direction in which it is larger than the view.
     */
    float fixDragTranslation(float delta, float viewSize, float contentSize) {
        // Content exactly as large as the view cannot be dragged either.
        return contentSize <= viewSize ? 0 : delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The full MeasureSpec size is taken as the view size, with padding included.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Fitting runs only while unzoomed, so a re-measure during a zoom keeps the user's view.
        // An image with no size is skipped so scale is never computed from zero.
        if (saveScale != 1 || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Fits the whole image into the view and centres it.
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 image in a 1000x1000 view gives scale 0.5, so 1000x500, moved down
        // 250 to centre it.
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        origWidth = scale * imageWidth;
        origHeight = scale * imageHeight;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
        setImageMatrix(matrix);
    }
}
