// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (AbstractSectionableItem): only 5.1.0 is served
// and it is built on androidx, while the app uses the 5.0.0-rc API on android.support's RecyclerView.
package eu.davidea.flexibleadapter.items;

import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Base of an item that belongs to a header's section. Subclasses give the layout, create and bind
 * the holder, and define equals/hashCode.
 */
public abstract class AbstractSectionableItem<VH extends FlexibleViewHolder, H extends IHeader>
        implements ISectionable<VH, H> {

    protected H header;

    public AbstractSectionableItem(H header) {
        this.header = header;
    }

    @Override
    public H getHeader() {
        return header;
    }
}
