/*
 * Empty common base type for the StatusItem and TravelItem rows.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.item;

public class Item {
}
