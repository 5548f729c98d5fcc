/*
 * Extends the table-backed journey row with JSON parsing, queries by order and ordering by
 * departure date. initFromJson fills the fields from one journey object, and
 * initJsonResponseFromJson unwraps it from a FinalizeExchangeOutput envelope while JsonResponse
 * collects that envelope's error and warnings. getAll filters by order and arrival date in SQL,
 * findAll applies the same arrival filter in memory, and both return rows sorted by departureDate.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity;

import android.content.Context;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;
import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.JsonUtilities;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Journey extends com.veldenix.TGVVeldenix.backend.database.legacy.entity.db.Journey implements Comparable<Journey> {
    private static final long DELAY = 60L * 60 * 24 * 60;


    public Journey() {
        super();
    }

    public Journey(Context c) {
        super(c);
    }

    /**
     * Any JSONException discards the partly filled journey and returns null; without an
     * afterSaleOperations key the array is left untouched.
     */
    public static Journey initFromJson(Context context, String jsonString) {
        Journey journey = new Journey(context);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            journey.arrivalDate = JsonUtilities.extractDateValue(jsonObject, "arrivalDate");
            journey.departureDate = JsonUtilities.extractDateValue(jsonObject, "departureDate");
            journey.destination = JsonUtilities.extractStringValue(jsonObject, "destination");
            journey.duration = JsonUtilities.extractIntValue(jsonObject, "duration");
            journey.journeyType = JsonUtilities.extractStringValue(jsonObject, "journeyType");
            journey.origin = JsonUtilities.extractStringValue(jsonObject, "origin");

            if (jsonObject.has("afterSaleOperations")) {
                JSONArray jsonArray = jsonObject.getJSONArray("afterSaleOperations");
                journey.afterSaleOperations = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is an object whose value field is kept, so
                    // [{"value":"A"},{"value":"B"}] gives {"A","B"}.
                    journey.afterSaleOperations[i] = JsonUtilities.extractStringValue(jsonArray.getJSONObject(i), "value");
                }
            }

        } catch (JSONException e) {
            journey = null;
            e.printStackTrace();
        }
        return journey;
    }

    public static JsonResponse<Journey> initJsonResponseFromJson(Context c, String jsonValue) {
        JsonResponse<Journey> jsonResponse = new JsonResponse<Journey>();

        // Errors and warnings are extracted before and apart from the journey, so they survive
        // when the journey part is missing or malformed.
        jsonResponse.extractServiceOutput("FinalizeExchangeOutput", jsonValue);

        try {

            JSONObject jsonObject = new JSONObject(jsonValue);

            if (jsonObject.has("FinalizeExchangeOutput")) {
                JSONObject exchangeOutput = jsonObject.getJSONObject("FinalizeExchangeOutput");

                if (exchangeOutput.has("journey")) {
                    JSONObject journey = exchangeOutput.getJSONObject("journey");
                    // The nested object is re-serialised so initFromJson can parse it; a failed
                    // parse leaves response null.
                    jsonResponse.response = Journey.initFromJson(c, journey.toString());
                }
            }
        } catch (JSONException e) {
            // malformed JSON: the response keeps only the extracted errors and warnings
        }

        return jsonResponse;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("arrivalDate :" + arrivalDate + "\n");
        stringBuilder.append("departureDate :" + departureDate + "\n");
        stringBuilder.append("destination :" + destination + "\n");
        stringBuilder.append("duration :" + duration + "\n");
        stringBuilder.append("journeyType :" + journeyType + "\n");
        stringBuilder.append("origin :" + origin + "\n");
        if (afterSaleOperations != null) {
            for (String afterSaleOperation : afterSaleOperations) {
                stringBuilder.append("afterSaleOperation :" + afterSaleOperation + "\n");
            }
        }

        return stringBuilder.toString();
    }

    public static Journey getById(Context context, long id) {
        DbItemHelper<Journey> helper = new DbItemHelper<Journey>();
        return helper.getById(context, Journey.class, "journey", "appID", id);
    }

    public void saveDeep() {
        save();
    }

    public void deleteDeep() {
        delete();
    }
    
    
    public static Journey[] getAll(Context context, long orderID, int nb_days)
    {
        // Passing a null date returns every journey of the order.
        return getAll(context, null, orderID, nb_days);
    }
    
    public static Journey[] getAll(Context context,Date date, long orderID, int nb_days)
    {
        DbItemHelper<Journey> helper = new DbItemHelper<Journey>();
        Journey[] res = null;

        String where_str = "appID_order=" + orderID;
        
        String orderBy = "departureDate";
        if(date!=null)
        {
            // The date is compared in milliseconds with the arrivalDate column, e.g. order 3 and a
            // date at 1000 ms give appID_order=3 AND arrivalDate>=1000.
            where_str += " AND " + "arrivalDate>=" + date.getTime();
        }
        res = helper.getAll(context, Journey.class, Journey.TABLE_NAME, where_str, orderBy);
        
        return res;
    }
    
    public static Journey[] findAll(Context context,Date date, long orderID, int nb_days)
    {
        DbItemHelper<Journey> helper = new DbItemHelper<Journey>();
        Journey[] res = null;

        String where_str = "appID_order=" + orderID;
        
        Date now = new Date();
        Date limitDateSup = new Date(now.getTime() + DELAY);

        String orderBy = "departureDate";
        // Sorting happens in SQL, and the filter below keeps that order.
        res = helper.getAll(context, Journey.class, Journey.TABLE_NAME, where_str, orderBy);
        
        ArrayList<Journey> listJourney = new ArrayList<Journey>();
        for (Journey journey : res) {
            // With a date given, a journey without arrivalDate is dropped; with no date every
            // journey is kept.
            if (date == null || (journey.arrivalDate != null && journey.arrivalDate.getTime() >= date.getTime())) {
                listJourney.add(journey);
            }
        }
        res = listJourney.toArray(new Journey[0]);

        return res;
    }

    /**
     * Returns the first journey for which isEqualsTo matches, or null when either argument is
     * null, the list is empty or nothing matches.
     */
    public static Journey findJourney(Journey journey, ArrayList<Journey> journeys) {
        if(journey != null && journeys != null && journeys.size() != 0) {
            for (Journey myJourney : journeys) {
                if(myJourney.isEqualsTo(journey)) {
                    return myJourney;
                }
            }
        }
        return null;
    }
    

    public com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order getOrder()
    {
        // Looks up the order whose appID equals this journey's appID_order.
        return com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order.getById(context,appID_order);
    }

    @Override
    public int compareTo(Journey another) {
        // A null other journey sorts this one after it (result 1); otherwise both departure dates
        // must be non-null or Date.compareTo throws.
        int compareTo = 1;

        if(another != null) {
            compareTo = departureDate.compareTo(another.departureDate);
        }

        return compareTo;
    }

    /**
     * canDelete returns true in every case, so this always deletes the row.
     */
    public void deleteConditionnal()
    {
        if(canDelete())
        {
            deleteDeep();
        }
    }

    public boolean canDelete()
    {
        return true;
    }
}
