// Stand-in for com.antonyt.infiniteviewpager (InfiniteViewPager): the library is not served by
// any registry, so this small version is written from the app's use (HomeActivity, activity_home).
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager (usable as an XML tag) that scrolls endlessly through an {@link InfinitePagerAdapter}:
 * on a new adapter, or when the wrapped pages change, it starts in the middle of the virtual range,
 * and when a scroll settles near either end it moves, without animation, to the same real page in
 * the middle. Any other adapter works as in a plain ViewPager.
 */
public class InfiniteViewPager extends ViewPager {

    private final DataSetObserver recenterOnChange = new DataSetObserver() {
        @Override
        public void onChanged() {
            recenter(true);
        }
    };

    public InfiniteViewPager(Context context) {
        this(context, null);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    recenter(false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = getAdapter();
        if (old instanceof InfinitePagerAdapter) {
            old.unregisterDataSetObserver(recenterOnChange);
        }
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) {
            adapter.registerDataSetObserver(recenterOnChange);
            recenter(true);
        }
    }

    /**
     * Moves to the middle position showing the current real page: always when {@code always},
     * else only when the current page is within one round of either end.
     */
    private void recenter(boolean always) {
        if (!(getAdapter() instanceof InfinitePagerAdapter)) {
            return;
        }
        InfinitePagerAdapter adapter = (InfinitePagerAdapter) getAdapter();
        if (!adapter.isLooping()) {
            return;
        }
        int current = getCurrentItem();
        int real = adapter.getRealCount();
        boolean nearEnd = current < real || current >= adapter.getCount() - real;
        if (always || nearEnd) {
            int target = adapter.middlePositionOf(adapter.toRealPosition(current));
            if (target != current) {
                setCurrentItem(target, false);
            }
        }
    }
}
