/*
 * Wraps one Segment as a travel row item for the list.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.item;

import com.veldenix.TGVVeldenix.backend.model.Segment;

public class TravelItem extends Item {

    public Segment segment;

    public TravelItem(Segment segment) {
        this.segment = segment;
    }

}
