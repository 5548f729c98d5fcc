/*
 * Converts passengers between the travel service's JSON and the database row of the base class,
 * and carries an optional FidInformation child linked through appID_passenger. The child is parsed
 * together with the passenger, or else loaded lazily by getFidInformation. saveDeep saves it after
 * the passenger, and deleteDeep deletes it before the passenger, but only when it is held in
 * memory.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity;

import android.content.Context;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;
import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.JsonUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class Passenger extends com.veldenix.TGVVeldenix.backend.database.legacy.entity.db.Passenger {

    /**
     * Null until parsed or loaded; saveDeep and deleteDeep act on it only when it is set.
     */
    public FidInformation fidInformation;

    /**
     * Returns null on a JSONException, unlike the order parser, which returns a partly filled
     * object.
     */
    public static Passenger initFromJSON(Context context, String passengerString) {

        try {
            JSONObject jsonObject = new JSONObject(passengerString);
            Passenger passenger = new Passenger(context);
            passenger.emailAddress = JsonUtilities.extractStringValue(jsonObject, "emailAddress");
            passenger.firstname = JsonUtilities.extractStringValue(jsonObject, "firstname");
            // The id is read as a double and turned into text, so a JSON 42 becomes "42.0".
            passenger.id = String.valueOf(JsonUtilities.extractDoubleValue(jsonObject, "id"));
            passenger.lastname = JsonUtilities.extractStringValue(jsonObject, "lastname");
            passenger.mobilePhoneNumber = JsonUtilities.extractStringValue(jsonObject, "mobilePhoneNumber");
            passenger.ticketless = JsonUtilities.extractStringValue(jsonObject, "ticketless");
            passenger.urlForDemat = JsonUtilities.extractStringValue(jsonObject, "urlForDemat");

            // The value is first read as a string to check that it is non-empty, then read again
            // as an object. An empty or absent entry leaves fidInformation null.
            if(jsonObject.has("fidInformation")){
                String info = JsonUtilities.extractStringValue(jsonObject, "fidInformation");
                if( info != null && info.length() > 0) {
                    passenger.fidInformation = FidInformation.initFromJSON(context, jsonObject.getJSONObject("fidInformation").toString());
                    // A new passenger's appID is not yet assigned here, so saveDeep sets this link
                    // again after saving.
                    passenger.fidInformation.appID_passenger = passenger.appID;
                }
            }

            return passenger;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Writes the same keys that initFromJSON reads. org.json's put drops a key whose value is
     * null, so unset fields are omitted. Returns null on a JSONException.
     */
    public static String createJson(Context context, Passenger passenger) {

        try {
            JSONObject passJson = new JSONObject();
            passJson.put("emailAddress", passenger.emailAddress);
            passJson.put("firstname", passenger.firstname);
            // id is written as the stored text, e.g. "42.0", not as the original number.
            passJson.put("id", passenger.id);
            passJson.put("lastname", passenger.lastname);
            passJson.put("mobilePhoneNumber", passenger.mobilePhoneNumber);
            passJson.put("ticketless", passenger.ticketless);
            passJson.put("urlForDemat", passenger.urlForDemat);

            if(passenger.fidInformation != null) {
                passJson.put("fidInformation", FidInformation.createJson(context, passenger.fidInformation));
            }


            return passJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns the passengers whose appID_order equals orderID; the filter is built from a long, so
     * only a number reaches the query.
     */
    public static com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger[] getAll(Context context, long orderID, int deepLevel) {
        DbItemHelper<com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger> helper = new DbItemHelper<com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger>();
        com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger passengers[] = helper.getAll(context,com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger.class, com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger.TABLE_NAME, "appID_order=" + orderID, null);
        return passengers;
    }
    public Passenger(){

    }
    public Passenger(Context context) {
        super(context);
    }

    /**
     * Loads the child by this passenger's appID on the first call and keeps it, so later database
     * changes are not seen.
     */
    public FidInformation getFidInformation() {

        if( fidInformation == null ) {
            fidInformation = FidInformation.getForPassenger(context, appID);
        }

        return fidInformation;
    }



    /**
     * The passenger is saved first and its appID is copied into the child afterwards, so the child
     * points to this row.
     */
    public void saveDeep() {
        save();
        if( fidInformation != null ) {
            fidInformation.appID_passenger = appID;
            fidInformation.save();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("emailAddress :" + emailAddress + "\n");
        builder.append("fidInformation :" + fidInformation + "\n");
        builder.append("firstname :" + firstname + "\n");
        builder.append("id :" + id + "\n");
        builder.append("lastname :" + lastname + "\n");
        builder.append("mobilePhoneNumber :" + mobilePhoneNumber + "\n");
        builder.append("ticketless :" + ticketless + "\n");
        builder.append("urlForDemat :" + urlForDemat + "\n");

        return builder.toString();
    }

    /**
     * Deletes the child only if it is held in memory, then deletes this row.
     */
    public void deleteDeep() {
        if( fidInformation != null ) {
            fidInformation.delete();
        }
        delete();
    }
}
