/*
 * Top-level JSON wrapper; Gson fills items with the parsed menu entries.
 */
package com.veldenix.TGVVeldenix.ui.home.menu.model;

import java.util.List;

public class MenuItems {

    public List<MenuItem> items;

}
