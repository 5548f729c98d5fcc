/*
 * Names the four SQLite tables and holds the CREATE TABLE statements that create them, with each
 * table keying its rows by an integer appID.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.database;

public class DBConstant {

    public static final String TABLE_PASSENGER = "passenger";
    public static final String TABLE_JOURNEY = "journey";
    public static final String TABLE_FIDINFORMATION = "fidinformation";
    public static final String TABLE_THEORDER = "TheOrder";


    /**
     * The appID_* columns hold the appID of a parent row: Journey.getOrder looks up its order by
     * appID_order, and FidInformation.getForPassenger searches fidinformation by appID_passenger.
     */
    public static final String CREATE_TABLE_PASSENGER = "CREATE TABLE " + TABLE_PASSENGER + "(appID INTEGER PRIMARY KEY,id TEXT,emailAdress TEXT,firstName TEXT,lastName TEXT,mobilePhoneNumber TEXT,ticketLess TEXT,urlForDemat TEXT, appID_order INTEGER);";
    public static final String CREATE_TABLE_JOURNEY = "CREATE TABLE " + TABLE_JOURNEY + "(appID INTEGER PRIMARY KEY,departureDate NUMERIC,arrivalDate NUMERIC,origin TEXT,destination TEXT,journeyType TEXT,duration INTEGER,afterSaleOperations TEXT,appID_order INTEGER);";
    public static final String CREATE_TABLE_THEORDER = "CREATE TABLE " + TABLE_THEORDER + "(appID INTEGER PRIMARY KEY,pnrReference TEXT);";
    public static final String CREATE_TABLE_FIDINFORMATION = "CREATE TABLE " + TABLE_FIDINFORMATION + "(appID INTEGER PRIMARY KEY,fidNumber TEXT,status TEXT,statusName TEXT,appID_passenger INTEGER);";

}
