/*
 * Maps one fidinformation table row to fields and back for the DbItem persistence layer.
 * getContentValues supplies the columns to write, fillFromCursor reads them back, and
 * appID_passenger links the row to its passenger.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItem;
import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;

public abstract class FidInformation extends DbItem {
    public static String TABLE_NAME = "fidinformation";

    public FidInformation() {
    }

    public FidInformation(Context context) {
        this.context = context;
    }

    /**
     * Holds the owning passenger's appID, which the passenger sets before the child is saved.
     */
    public long appID_passenger;
    public String fidNumber;
    public String status;
    public String statusName;

    public static FidInformation getById(Context context, long appId) {
        DbItemHelper<FidInformation> helper = new DbItemHelper<FidInformation>();
        FidInformation fid = helper.getById(context, FidInformation.class, FidInformation.TABLE_NAME, "appID", appId);
        return fid;
    }

    public static FidInformation[] getAll(Context context) {
        DbItemHelper<FidInformation> helper = new DbItemHelper<FidInformation>();
        FidInformation journeys[] = helper.getAll(context, FidInformation.class, TABLE_NAME);
        return journeys;
    }

    /**
     * appID is not written here; fillFromCursor reads it back from the cursor.
     */
    @Override
    protected ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("fidNumber", fidNumber);
        values.put("status", status);
        values.put("statusName", statusName);
        values.put("appID_passenger", appID_passenger);
        return values;
    }

    /**
     * Column names must match the keys written in getContentValues, or getColumnIndex returns -1
     * for the missing column.
     */
    @Override
    protected void fillFromCursor(Cursor cursor) {
        appID = cursor.getInt(cursor.getColumnIndex("appID"));
        fidNumber = cursor.getString(cursor.getColumnIndex("fidNumber"));
        status = cursor.getString(cursor.getColumnIndex("status"));
        statusName = cursor.getString(cursor.getColumnIndex("statusName"));
        appID_passenger = cursor.getInt(cursor.getColumnIndex("appID_passenger"));
    }

    @Override
    public String getDataTableName() {
        return TABLE_NAME;
    }
}
