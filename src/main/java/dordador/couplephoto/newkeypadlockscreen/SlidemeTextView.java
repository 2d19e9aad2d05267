/*
 * Draws one line of slide-to-unlock text with a color shimmer that scrolls sideways without end.
 * setupPaint runs once from the constructor and fixes the typeface, the text from the default
 * preferences and a gradient shader built from the Slide_Color preference. onDraw then shifts the
 * shader 5 pixels per frame and calls invalidate, so the view redraws continuously. The text size
 * follows the screen size held in static fields of KeypadScreen, which must be set before this
 * view is built.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

public class SlidemeTextView extends View {
	public Typeface typeface;
	private float scrollOffset = 0;
	private boolean started, smallScreen = false;
	private String slideText = "slide to unlock";
	private Context context;
	private Paint textPaint;
	Matrix gradientMatrix;

	public SlidemeTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		gradientMatrix = new Matrix();
		setupPaint();
	}
	private void setupPaint() {
		// A screen whose height is below its width, a landscape one, counts as the small case and
		// later gets text size 50.
		if (KeypadScreen.screenHeight < KeypadScreen.screenWidth) {
			smallScreen = true;
		} else {
			smallScreen = false;
		}
		SharedPreferences prefs = context.getSharedPreferences(
				StartActivity.prefsName, Context.MODE_PRIVATE);
		int prefcolor = prefs.getInt("Slide_Color", Color.WHITE);
		int a = Color.alpha(prefcolor);
		int r = Color.red(prefcolor);
		int g = Color.green(prefcolor);
		int b = Color.blue(prefcolor);
		slideText = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("prefslidetext", "slide to unlock");
		typeface = Typeface.createFromAsset(getContext().getAssets(),
				"ubun.ttf");
		textPaint = new Paint();
		textPaint.setColor(Color.GRAY);
		textPaint.setFakeBoldText(true);
		textPaint.setAntiAlias(true);

		// Three stops of the chosen color, then white at the end, across a 200-pixel span. MIRROR
		// reflects the span back and forth, so shifting the shader makes a white band sweep
		// through the text.
		int mColors[] = new int[] { Color.argb(a, r, g, b),
				Color.argb(a, r, g, b), Color.argb(a, r, g, b),
				Color.argb(255, 255, 255, 255) };
		float mPositions[] = new float[] { 0.0f, 0.3f, 0.6f, 1.0f };
		Shader mShader = new LinearGradient(0, 0, 200, 0, mColors, mPositions,
				Shader.TileMode.MIRROR);
		textPaint.setShader(mShader);
	}
	@Override
	protected void onDraw(final Canvas canvas) {
		// The offset grows by 5 each frame, and the shader's local matrix translates the gradient
		// by it. With MIRROR tiling, the pattern repeats every 400 pixels.
		scrollOffset += 5;
		gradientMatrix = new Matrix();
		gradientMatrix.setTranslate(scrollOffset, 0);
		textPaint.getShader().setLocalMatrix(gradientMatrix);
		if (smallScreen) {
			textPaint.setTextSize(50);
		} else {
			// In portrait the width picks the size. For example, 720 pixels falls in the up-to-900
			// band and gets 50; below 480 gets 25, and above 900 gets 80.
			if (KeypadScreen.screenWidth < 480) {
				textPaint.setTextSize(25);
			} else if (KeypadScreen.screenWidth <= 900) {
				textPaint.setTextSize(50);
			} else {
				textPaint.setTextSize(80);
			}
		}
		textPaint.setTypeface(typeface);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Rect result = new Rect();
		textPaint.getTextBounds(slideText, 0, slideText.length(), result);
		float x = canvas.getWidth() / 2;
		// Centered horizontally, at a fixed baseline 50 pixels from the top.
		canvas.drawText(slideText, (int) x, 50, textPaint);
		// Asks for the next frame at once, which drives the animation for as long as the view is
		// drawn.
		invalidate();
	}
	public void setStart(final boolean b) {
		started = b;
		invalidate();
	}
}
