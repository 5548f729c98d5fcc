/*
 * Maps an order to a TheOrder row that holds only pnrReference besides the appID read in
 * fillFromCursor. The subclass in the entity package adds children and JSON parsing on top.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItem;
import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;

public abstract class Order extends DbItem {
    /**
     * IsOrderInDb in the entity Order names this table directly in raw SQL, so a rename must
     * change both.
     */
    public static String TABLE_NAME = "TheOrder";

    public Order() {
    }

    public Order(Context context) {
        this.context = context;
    }

    /**
     * The only field written by getContentValues; the subclass's lookups by reference compare it.
     */
    public String pnrReference;

    public static Order getById(Context context, long appId) {
        DbItemHelper<Order> helper = new DbItemHelper<Order>();
        Order order = helper.getById(context, Order.class, Order.TABLE_NAME, "appID", appId);
        return order;
    }

    public static Order[] getAll(Context context) {
        DbItemHelper<Order> helper = new DbItemHelper<Order>();
        Order orders[] = helper.getAll(context, Order.class, Order.TABLE_NAME);
        return orders;
    }

    @Override
    protected ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("pnrReference", pnrReference);
        return values;
    }

    @Override
    protected void fillFromCursor(Cursor cursor) {
        appID = cursor.getInt(cursor.getColumnIndex("appID"));
        pnrReference = cursor.getString(cursor.getColumnIndex("pnrReference"));
    }


    @Override
    public String getDataTableName() {
        return TABLE_NAME;
    }
}
