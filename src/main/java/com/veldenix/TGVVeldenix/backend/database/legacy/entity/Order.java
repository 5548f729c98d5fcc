/*
 * Builds orders either from a travel-retrieval JSON response, through getAll(Context, String) and
 * initFromJson, which also parse nested journeys, passengers and ticket kinds, or from the local
 * database through getAll with a deepLevel that sets how many levels of children are loaded. The
 * journeys and passengers arrays act as caches: JSON parsing or getAll fills them, and otherwise
 * getJourney and getPassengers query by appID on first use. saveDeep and deleteDeep walk only
 * these cached children, saving the order before them and deleting it after them. Lookup helpers
 * match orders by pnrReference, either in an array or through a SQL query.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity;

import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;
import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.JsonUtilities;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Order extends com.veldenix.TGVVeldenix.backend.database.legacy.entity.db.Order {
    private static final String TAG = "Order";

    /**
     * Filled only from JSON; the base class persists just pnrReference, so orders read back from
     * the database have this null.
     */
    private String[] ticketKinds;

    public Order() {
    }

    public Order(Context context) {
        super(context);
    }

    /**
     * Null means not yet fetched, so getJourney queries again; an empty array counts as loaded and
     * is kept.
     */
    private com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey[] journeys = null;
    /**
     * Same lazy cache as journeys, filled by getPassengers, getAll or initFromJson, or replaced
     * through setPassengers.
     */
    private Passenger[] passengers=null;

    /**
     * Queries the journeys linked to this order's appID, with depth 0, on the first call only;
     * later calls return the cached array even if the database has changed.
     */
    public com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey[] getJourney() {
        if (journeys == null) {
            journeys = com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey.getAll(context, appID, 0);
        }
        return journeys;
    }

    /**
     * Same first-call load as getJourney, keyed on appID with depth 0.
     */
    public Passenger[] getPassengers(){
        if (passengers==null){
            passengers=Passenger.getAll(context, appID, 0);
        }
        return passengers;
    }

    /**
     * Parses the RetrieveTravelsOutput.orders array into one Order per element via initFromJson.
     * If either key is missing, response.response is not assigned here. A JSONException is printed
     * and the response is returned as built so far, so entries after a failing element stay null.
     */
    public static JsonResponse<Order[]> getAll(Context context, String orders) {
        JsonResponse<Order[]> response = new JsonResponse<>();
        response.extractServiceOutput("RetrieveTravelsOutput", orders);
        JSONArray jsonArray = null;

        try {
            JSONObject jsonObject = new JSONObject(orders);
            if (jsonObject.has("RetrieveTravelsOutput")) {
                jsonObject = jsonObject.getJSONObject("RetrieveTravelsOutput");
                if(jsonObject.has("orders")) {
                    jsonArray = jsonObject.getJSONArray("orders");
                    response.response = new Order[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        response.response[i] = Order.initFromJson(context, jsonArray.getJSONObject(i).toString());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return response;
    }

    /**
     * True when at least one TheOrder row has this pnrReference; a null pnr becomes the text
     * "null" through String.valueOf before escaping.
     */
    public static boolean IsOrderInDb(Context context, String pnr){
        // The reference is escaped and quoted so it cannot alter the query
        String sql = "Select * from TheOrder where pnrReference=" + DatabaseUtils.sqlEscapeString(String.valueOf(pnr));
        DbItemHelper<Order> helper = new DbItemHelper<>();
        Order orders[] = helper.getFromSqlQuery(context, Order.class, sql, null);
        if( orders==null || orders.length==0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Returns the first order whose pnrReference equals the argument, or null if none matches or
     * orders is null. The loop breaks at the match, so index equals orders.length only when
     * nothing matched. Every element checked must have a non-null pnrReference, because equals is
     * called on it.
     */
    public static Order getByPnrReference(String pnrReference, Order[] orders) {
        if (orders == null) return null;
        int index;
        for (index = 0; index < orders.length; index++) {
            if (orders[index].pnrReference.equals(pnrReference)) break;
        }
        if (index == orders.length) return null;

        return orders[index];
    }

    /**
     * Loads one order row by its appID, without any children.
     */
    public static Order getById(Context context, long appId) {
        DbItemHelper<Order> helper = new DbItemHelper<Order>();
        Order order = helper.getById(context, Order.class, Order.TABLE_NAME, "appID", appId);
        return order;
    }


    /**
     * Builds an unsaved order from one JSON order object and fills the journey and passenger
     * caches directly, so the later getters do not query the database. On a JSONException the
     * order is still returned with whatever was set before the failure. A ticketKinds element that
     * is not a string throws ClassCastException, which is not caught here.
     */
    public static Order initFromJson(Context context, String orderString) {
        JSONArray passengers, journeys, ticketKinds;
        JSONObject jsonObject;
        Order order = new Order(context);

        try {
            jsonObject = new JSONObject(orderString);
            order.pnrReference = JsonUtilities.extractStringValue(jsonObject, "pnrReference");

            if (jsonObject.has("journeys")) {
                journeys = jsonObject.getJSONArray("journeys");
                order.journeys = new com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey[journeys.length()];
                for (int i = 0; i < journeys.length(); i++) {
                    order.journeys[i] = com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey.initFromJson(context, journeys.getJSONObject(i).toString());
                }
            }

            if (jsonObject.has("passengers")) {
                passengers = jsonObject.getJSONArray("passengers");
                order.passengers = new Passenger[passengers.length()];
                for (int i = 0; i < passengers.length(); i++) {
                    order.passengers[i] = Passenger.initFromJSON(context, passengers.getJSONObject(i).toString());
                }
            }
            if (jsonObject.has("ticketKinds")) {
                ticketKinds = jsonObject.getJSONArray("ticketKinds");
                order.ticketKinds = new String[ticketKinds.length()];
                for (int i = 0; i < ticketKinds.length(); i++) {
                    order.ticketKinds[i] = (String) ticketKinds.get(i);
                }
            }


            return order;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order;
    }

    /**
     * Same as the dated overload, with no lower date limit.
     */
    public static com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order[] getAll(Context context, int deepLevel) {
        return getAll(context,null,deepLevel);
    }

    /**
     * Reads every order row and, when deepLevel is above 0, attaches journeys and passengers
     * loaded with deepLevel - 1. Example: deepLevel 2 gives the orders, their children at level 1
     * and those children's own children at level 0.
     */
    public static com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order[] getAll(Context context, Date inferiorLimiteDate, int deepLevel) {

        // The date only filters journeys, and journeys are loaded only when deepLevel > 0, so
        // level 0 is raised to 1.
        if (inferiorLimiteDate != null && deepLevel == 0) {
            Log.e("Order", "ERROR : deepLevel can't be zero if inferioLImiteDate is set. DeepLevel is set to 1 to avoid errors...");
            deepLevel = 1;
        }
        DbItemHelper<com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order> helper = new DbItemHelper<com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order>();
        Order orders[] = helper.getAll(context, Order.class, Order.TABLE_NAME);

        if (deepLevel > 0) {
            for (Order order : orders) {
                // With a date, journeys are filtered through findAll; otherwise getAll is called
                // with the null date.
                if( inferiorLimiteDate != null){
                    order.journeys = com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey.findAll(context, inferiorLimiteDate, order.appID, deepLevel - 1);
                }else {
                    order.journeys = com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey.getAll(context, inferiorLimiteDate, order.appID, deepLevel - 1);
                }
                order.passengers= Passenger.getAll(context, order.appID, deepLevel - 1);
            }
        }
        return orders;
    }

    /**
     * Returns the order whose pnrReference equals orderIn's, or null. The loop never breaks, so
     * with duplicates the last match wins, unlike getByPnrReference, which returns the first.
     * orderIn.pnrReference must be non-null.
     */
    public static Order findOrder(Order orderIn, Order[] orders){
        if( (orderIn == null) || (orders == null) ){
            return null;
        }

        int index=-1;
        for(int i = 0 ; i < orders.length; i++){
            if(orderIn.pnrReference.equals(orders[i].pnrReference) ){
                index = i;
            }
        }
        if (index == -1) return null;

        return orders[index];
    }

    public void setPassengers(Passenger[] passengers) {
        this.passengers = passengers;
    }

    /**
     * Appends each cached child's text after the reference; children that were never loaded are
     * simply absent.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("pnrReference : " + pnrReference + "\n");
        if (journeys != null) {
            for (com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey journey : journeys) {
                builder.append("JOURNEY :" + journey.toString());
            }
        }
        if (passengers != null) {
            for (Passenger passenger : passengers) {
                builder.append("PASSENGER : " + passenger.toString());
            }
        }
        if( ticketKinds != null) {
            for (String ticketKind : ticketKinds) {
                builder.append("ticketKinds : " + ticketKind.toString());
            }
        }

        return builder.toString();
    }

    /**
     * Saves this row, then copies the appID that save() leaves into each cached journey and
     * passenger so they point to this order, and saves them deeply. Children that were never
     * loaded or parsed are not saved.
     */
    public void saveDeep() {
        save();

        if (journeys != null)
            for (com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey journey : journeys) {
                journey.appID_order = appID;
                journey.saveDeep();
            }
        if (passengers != null)
            for (Passenger passenger : passengers) {
                passenger.appID_order = appID;
                passenger.saveDeep();
            }
    }

    /**
     * Children are deleted before the order row. Only arrays already held are walked, so children
     * that were never loaded stay in the database.
     */
    public void deleteDeep() {
        if (journeys != null)
            for (com.veldenix.TGVVeldenix.backend.database.legacy.entity.Journey journey : journeys) {
                journey.deleteDeep();
            }

        if (passengers != null)
            for (Passenger passenger : passengers) {
                passenger.deleteDeep();
            }
        delete();
    }

    /**
     * Deletes deeply only when every journey allows it. canDelete loads the journeys if needed, so
     * they are then deleted too, while passengers are deleted only if already cached.
     */
    public void deleteConditionnal(){
        if( canDelete() ){
            deleteDeep();
        }

    }

    /**
     * An order with no journeys can be deleted. Because of &&, journey.canDelete() is no longer
     * called once one journey has refused.
     */
    private boolean canDelete(){
        boolean canDelete = true;
        Journey journeys[] = getJourney();
        for (Journey journey : journeys) {
            canDelete = canDelete && journey.canDelete();
        }
        return canDelete;
    }

    /**
     * Two null references count as equal; one null and one set never do.
     */
    private boolean isEqualsTo(Order order){
        if( pnrReference==null && order.pnrReference==null){
            return true;
        }else if( pnrReference!=null && order.pnrReference!=null){
            return pnrReference.equals(order.pnrReference);
        }else{
            return false;
        }

    }
}
