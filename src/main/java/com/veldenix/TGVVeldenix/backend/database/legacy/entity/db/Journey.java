/*
 * Persists a journey as one journey table row linked to its order through appID_order. Dates are
 * stored as milliseconds since the epoch, and the afterSaleOperations array is stored as one
 * serialized text column. fillFromCursor converts both back, so the two directions must use the
 * same format.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItem;
import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;
import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.CommonUtilities;

import java.util.Date;

public abstract class Journey extends DbItem {
    public static String TABLE_NAME = "journey";

    public Journey() {
    }

    public Journey(Context context) {
        this.context = context;
    }

    public Date departureDate;
    public Date arrivalDate;
    public String origin;
    public String destination;
    public String journeyType;
    public int duration;
    /**
     * Kept in a single column through CommonUtilities serialization.
     */
    public String []afterSaleOperations;
    public long appID_order;



    public static Journey getById(Context context, long appId) {
        DbItemHelper<Journey> helper = new DbItemHelper<Journey>();
        Journey journey = helper.getById(context, Journey.class, Journey.TABLE_NAME, "appID", appId);
        return journey;
    }

    public static Journey[] getAll(Context context) {
        DbItemHelper<Journey> helper = new DbItemHelper<Journey>();
        Journey journeys[] = helper.getAll(context, Journey.class, TABLE_NAME);
        return journeys;
    }

    /**
     * Compares dates, places and duration only; journeyType, afterSaleOperations and the order
     * link are ignored. This object's fields must be non-null, because equals is called on them.
     */
    public boolean isEqualsTo(Journey journey) {
        return departureDate.equals(journey.departureDate) &&
                arrivalDate.equals(journey.arrivalDate) &&
                origin.equals(journey.origin) &&
                destination.equals(journey.destination) &&
                duration==journey.duration;
    }

    @Override
    protected ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // Both dates must be set before saving, because getTime is called on them; they are stored
        // as epoch milliseconds, so one second after the epoch is stored as 1000.
        values.put("departureDate", departureDate.getTime());
        values.put("arrivalDate", arrivalDate.getTime());
        values.put("origin", origin);
        values.put("destination", destination);
        values.put("journeyType", journeyType);
        values.put("duration", duration);
        values.put("afterSaleOperations", CommonUtilities.serializeStringArray(afterSaleOperations));
        values.put("appID_order", appID_order);
        return values;
    }

    @Override
    protected void fillFromCursor(Cursor cursor) {
        appID = cursor.getInt(cursor.getColumnIndex("appID"));
        // The stored milliseconds rebuild an equal Date, so isEqualsTo still matches after a round
        // trip.
        departureDate = new Date(cursor.getLong(cursor.getColumnIndex("departureDate")));
        arrivalDate = new Date(cursor.getLong(cursor.getColumnIndex("arrivalDate")));
        origin = cursor.getString(cursor.getColumnIndex("origin"));
        destination = cursor.getString(cursor.getColumnIndex("destination"));
        journeyType = cursor.getString(cursor.getColumnIndex("journeyType"));
        duration= cursor.getInt(cursor.getColumnIndex("duration"));
        // Read back with the counterpart of the serializer used in getContentValues.
        afterSaleOperations = CommonUtilities.unserializeString(cursor.getString(cursor.getColumnIndex("afterSaleOperations")));
        appID_order = cursor.getInt(cursor.getColumnIndex("appID_order"));
    }


    @Override
    public String getDataTableName() {
        return TABLE_NAME;
    }
}
