/*
 * Maps a passenger to a passenger table row and back, linked to its order by appID_order.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItem;
import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;

public abstract class Passenger extends DbItem {

    public static String TABLE_NAME = "passenger";

    public Passenger() {
    }

    public Passenger(Context context) {
        this.context = context;
    }

    public String id;
    public String emailAddress;

    public String firstname;
    public String lastname;
    public String mobilePhoneNumber;
    public String ticketless;
    public String urlForDemat;
    /**
     * The owning order's appID, copied in by the order before saving.
     */
    public long appID_order;

    public static Passenger getById(Context context, long appId) {
        DbItemHelper<Passenger> helper = new DbItemHelper<Passenger>();
        Passenger passenger = helper.getById(context, Passenger.class, Passenger.TABLE_NAME, "appID", appId);
        return passenger;
    }

    public static Passenger[] getAll(Context context) {
        DbItemHelper<Passenger> helper = new DbItemHelper<Passenger>();
        Passenger passengers[] = helper.getAll(context, Passenger.class, TABLE_NAME);
        return passengers;
    }

    /**
     * Several column names differ from the field names, such as emailAdress, firstName, lastName
     * and ticketLess. fillFromCursor reads the same spellings, so a rename must change both
     * methods and the table.
     */
    @Override
    protected ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("emailAdress", emailAddress);
        values.put("firstName", firstname);
        values.put("lastName", lastname);
        values.put("mobilePhoneNumber", mobilePhoneNumber);
        values.put("ticketLess", ticketless);
        values.put("urlForDemat", urlForDemat);
        values.put("appID_order", appID_order);
        return values;
    }
    @Override
    public String getDataTableName() {
        return TABLE_NAME;
    }

    /**
     * Restores every field, including appID; appID and appID_order are read with getInt.
     */
    @Override
    protected void fillFromCursor(Cursor cursor) {
        appID = cursor.getInt(cursor.getColumnIndex("appID"));
        id = cursor.getString(cursor.getColumnIndex("id"));
        emailAddress = cursor.getString(cursor.getColumnIndex("emailAdress"));
        firstname = cursor.getString(cursor.getColumnIndex("firstName"));
        lastname = cursor.getString(cursor.getColumnIndex("lastName"));
        mobilePhoneNumber = cursor.getString(cursor.getColumnIndex("mobilePhoneNumber"));
        ticketless = cursor.getString(cursor.getColumnIndex("ticketLess"));
        urlForDemat = cursor.getString(cursor.getColumnIndex("urlForDemat"));
        appID_order = cursor.getInt(cursor.getColumnIndex("appID_order"));

    }
}
