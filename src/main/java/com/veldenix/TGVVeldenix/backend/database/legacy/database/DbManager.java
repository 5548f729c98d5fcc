package com.veldenix.TGVVeldenix.backend.database.legacy.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbManager extends SQLiteOpenHelper {

	/**
	 * Version handed to SQLiteOpenHelper; raising it makes existing databases go through
	 * onUpgrade.
	 */
	public static int LAST_VERSION = 5;
	
	public static String DB_NAME = "veldenix.db";
	
	protected Context currentContext;
	
	public DbManager(Context context)
	{
		super(context,DB_NAME, null, LAST_VERSION);
		currentContext = context;
	}
	
	/**
	 * Opens with the given version instead of LAST_VERSION.
	 */
	public DbManager(Context context, int version)
	{
		super(context,DB_NAME, null, version);
		currentContext = context;
	}
	
	// Ici on définit les requêtes qui vont permettre de créer la bdd tout ça sous forme de String
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(DBConstant.CREATE_TABLE_JOURNEY);
		db.execSQL(DBConstant.CREATE_TABLE_PASSENGER);
		db.execSQL(DBConstant.CREATE_TABLE_THEORDER);
		db.execSQL(DBConstant.CREATE_TABLE_FIDINFORMATION);

	}
 
	// Ici on met à jour la base, en fonction de sa version actuelle et celle définie dans LAST_VERSION
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A higher version commits an empty transaction, so existing tables and rows stay as they
		// are.
		if(newVersion > oldVersion)
		{
			db.beginTransaction();
			
			
			
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		else
		{
			clearDatabase(db);
			onCreate(db);
		}		
	}

	public void clearDatabase(SQLiteDatabase db)
	{
	}

}
