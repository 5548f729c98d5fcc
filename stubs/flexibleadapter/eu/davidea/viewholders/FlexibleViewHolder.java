// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (FlexibleViewHolder): only 5.1.0 is served and
// it is built on androidx, while the app uses the 5.0.0-rc API on android.support's RecyclerView.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * View holder of a FlexibleAdapter item. It keeps its adapter and whether it holds a sticky
 * header's view (this stand-in draws no floating header, so the flag is only kept).
 */
public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder {

    protected final FlexibleAdapter mAdapter;
    protected final boolean mStickyHeader;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        this.mAdapter = adapter;
        this.mStickyHeader = stickyHeader;
    }
}
