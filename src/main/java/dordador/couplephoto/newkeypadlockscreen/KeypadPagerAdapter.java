/*
 * Supplies the screen's two fixed pager pages by looking up the existing views page_one and
 * page_two instead of creating new ones. isViewFromObject treats the returned view itself as the
 * page key.
 */
package dordador.couplephoto.newkeypadlockscreen;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class KeypadPagerAdapter extends PagerAdapter {
    final KeypadScreen screen;

    KeypadPagerAdapter(KeypadScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Stays 0 for any position other than 0 or 1.
        int id = 0;

        switch (position) {
            case 0:
                id = R.id.page_one;
                break;
            case 1:
                id = R.id.page_two;
                break;
        }

        return screen.findViewById(id);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
