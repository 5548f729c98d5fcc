/*
 * Builds the home menu by reading the asset json/menu.json, parsing it with Gson into a MenuItems
 * wrapper and returning its list. The file is read and parsed again on every call.
 */
package com.veldenix.TGVVeldenix.ui.home.menu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.home.menu.model.MenuItem;
import com.veldenix.TGVVeldenix.ui.home.menu.model.MenuItems;

import java.util.List;

public class MenuController {

    public static List<MenuItem> getMenuItems(){
        Gson gson = new GsonBuilder().create();
        MenuItems menuItems = gson.fromJson(VeldenixApplication.loadJsonFromAsset("json/menu.json"), new TypeToken<MenuItems>(){}.getType());
        return menuItems.items;
    }

}
