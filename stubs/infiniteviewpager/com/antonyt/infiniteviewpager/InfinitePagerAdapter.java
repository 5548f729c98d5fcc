// Stand-in for com.antonyt.infiniteviewpager (InfinitePagerAdapter): the library is not served by
// any registry, so this small version is written from the app's use (HomeActivity).
package com.antonyt.infiniteviewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a PagerAdapter so its pages repeat endlessly: with N > 1 real pages it reports
 * {@code N * LOOPS} virtual pages and virtual page p shows real page {@code p % N}. With 0 or 1
 * page it reports the real count (nothing to loop). {@link InfiniteViewPager} starts in the middle
 * of the range and moves back to the middle when the user nears an end, so the scroll never ends.
 * Changes of the wrapped adapter are passed on.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /** How many times the real pages are repeated; big enough, small enough for ViewPager's loops. */
    static final int LOOPS = 1000;

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** The number of real pages. */
    int getRealCount() {
        return adapter.getCount();
    }

    /** The real page shown at this virtual position. */
    int toRealPosition(int position) {
        int real = getRealCount();
        return real == 0 ? 0 : position % real;
    }

    /** The virtual position in the middle of the range that shows this real page. */
    int middlePositionOf(int realPosition) {
        int real = getRealCount();
        if (real <= 1) {
            return 0;
        }
        return (LOOPS / 2) * real + realPosition;
    }

    /** Whether the pages loop (more than one real page). */
    boolean isLooping() {
        return getRealCount() > 1;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * LOOPS : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
