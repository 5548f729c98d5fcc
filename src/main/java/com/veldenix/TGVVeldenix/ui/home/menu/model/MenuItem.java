/*
 * Data holder for one menu entry; Gson fills it by field name.
 */
package com.veldenix.TGVVeldenix.ui.home.menu.model;

public class MenuItem {

    public String wording;
    public String ga;
    public boolean major;
    public String deeplink;
    public boolean connection;
}
