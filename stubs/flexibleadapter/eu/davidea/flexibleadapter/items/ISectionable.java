// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (ISectionable): only 5.1.0 is served and it is
// built on androidx, while the app uses the 5.0.0-rc API on android.support's RecyclerView.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

/** An item that belongs to the section of a header. */
public interface ISectionable<VH extends RecyclerView.ViewHolder, H extends IHeader> extends IFlexible<VH> {

    /** The header of this item's section, or null. */
    H getHeader();
}
