/*
 * Stand-in for the Google Mobile Ads banner view. There is no ad service here: it loads
 * nothing, stays empty and never reports an ad to its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Ad size and unit attributes ignored.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is served. */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void setAdListener(AdListener listener) {
    }
}
