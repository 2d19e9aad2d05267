/*
 * Chains animations: when one ends, it asks the screen to play another randomly chosen animation
 * on the same pair of image views, so the sequence keeps going.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.view.animation.Animation;
import android.widget.ImageView;

class SlideAnimationListener implements Animation.AnimationListener {
    final KeypadScreen screen;
    private final ImageView firstImage;
    private final ImageView secondImage;

    /**
     * The two views are kept so that each follow-up animation targets the same images.
     */
    SlideAnimationListener(final KeypadScreen screen, final ImageView first, final ImageView second) {
        this.screen = screen;
        this.firstImage = first;
        this.secondImage = second;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        screen.playRandomAnimation(firstImage, secondImage);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
