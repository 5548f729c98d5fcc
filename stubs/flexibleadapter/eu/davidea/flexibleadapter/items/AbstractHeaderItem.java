// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (AbstractHeaderItem): only 5.1.0 is served and
// it is built on androidx, while the app uses the 5.0.0-rc API on android.support's RecyclerView.
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Base of a header item. Subclasses give the layout, create and bind the holder, and define
 * equals/hashCode (the adapter finds items with equals).
 */
public abstract class AbstractHeaderItem<VH extends FlexibleViewHolder> implements IHeader<VH> {
}
