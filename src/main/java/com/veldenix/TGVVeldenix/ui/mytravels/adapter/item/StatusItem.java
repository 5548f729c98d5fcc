/*
 * Group header data: a display name, the group's travel rows, and an expanded flag that starts
 * false.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.item;

import java.util.List;

public class StatusItem extends Item {

    public String name;
    public List<TravelItem> travelItems;
    public boolean expanded;

    public StatusItem(String name, List<TravelItem> travelItems) {
        this.name = name;
        this.travelItems = travelItems;
    }
}
