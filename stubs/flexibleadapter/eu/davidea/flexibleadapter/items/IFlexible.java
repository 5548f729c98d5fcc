// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (IFlexible): only 5.1.0 is served and it is
// built on androidx, while the app uses the older createViewHolder(FlexibleAdapter, LayoutInflater,
// ViewGroup) API on android.support's RecyclerView.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * An item of a {@link FlexibleAdapter}: it names its layout (also its view type), creates its view
 * holder and binds it.
 */
public interface IFlexible<VH extends RecyclerView.ViewHolder> {

    /** The layout of this item; the adapter uses it as the view type. */
    int getLayoutRes();

    /** Creates the view holder for this item's layout. */
    VH createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent);

    /** Fills the holder for the item at the given adapter position. */
    void bindViewHolder(FlexibleAdapter adapter, VH holder, int position, List payloads);
}
