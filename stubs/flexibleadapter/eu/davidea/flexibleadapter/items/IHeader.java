// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (IHeader): only 5.1.0 is served and it is
// built on androidx, while the app uses the 5.0.0-rc API on android.support's RecyclerView.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/**
 * An item that heads a section of {@link ISectionable} items. When the adapter shows headers, it
 * places the header right before the first item of its section.
 */
public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
