/*
 * Base class for rows stored in the app's SQLite database. A subclass names its table and converts
 * itself to ContentValues and from a Cursor, while this class does the insert, update and delete
 * keyed by appID. save() chooses insert or update by whether appID is still NO_ID, and addNew()
 * keeps the id SQLite returns. Each operation opens its own database through DbQuery and closes it
 * afterwards.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class DbItem {

	public static int NO_ID = -1;
	
	/**
	 * NO_ID marks an object not yet inserted, which is what sends save() to addNew().
	 */
	public long appID = NO_ID;
	
	/**
	 * Must be set before save, update or delete, since each opens the database with it; the no-arg
	 * constructor leaves it null and DbItemHelper sets it after reflection.
	 */
	public Context context;
	
	
	 public DbItem() {
	}

	 public DbItem(Context c)
	 {
		 context = c;
	 }

		
	public abstract String getDataTableName();
	
	public static SQLiteDatabase getDbForRead(Context context)
	{
		return new DbQuery(context).GetDbR();
	}
	
	public static SQLiteDatabase getDbForWrite(Context context)
	{
		return new DbQuery(context).GetDbW();
	}
	
	
	/**
	 * Reads max(appID) and adds one, so a table whose highest appID is 7 yields 8.
	 */
	public static long getAnId(Context context,String tableName)
	{
		long newId = 0;
			
		SQLiteDatabase db = DbItem.getDbForRead(context);
		Cursor c = db.rawQuery("Select max(appID) from " + tableName, null);
		if (c.moveToFirst()) {
             while (c.isAfterLast() == false)
             {                      
            	 newId  = c.getLong(0);
            	 c.moveToNext();
             }
		}
		c.close();
		db.close();

		newId++;
		return newId;
	}
	
	
	protected abstract ContentValues getContentValues();
	
	protected abstract void fillFromCursor(Cursor cursor);
	
	private boolean doLog = false;
	
	/**
	 * Sauve l'objet en base, si l'objet a l'ID par défaut alors ajoute un nouvel enregistrement sinon le met ajour
	 */
	public void save()
	{
		if(appID == NO_ID)
		{
			addNew();
		}
		else
		{
			update();
		}
	}
	
	public void update()
	{
		SQLiteDatabase db = getDbForWrite(context);
		db.update(getDataTableName(), getContentValues(), "appID = " + appID  , null);
		db.close();
	}
	
	public void addNew()
	{
		SQLiteDatabase db = getDbForWrite(context);
		long newId = db.insert(getDataTableName(), null, getContentValues());
		db.close();
		// insert returns -1 on failure; appID then stays NO_ID, so the next save() tries an insert
		// again.
		if (newId >= 0)
		{
			appID = newId;
		}
	}
	
	public void delete()
	{
		SQLiteDatabase db = DbQuery.GetDbW(context);
		String query = "Delete from " + getDataTableName() + " where appID =" + appID;
		db.execSQL(query );
		db.close();
	}
	
	 public int fromBooleanToInt(boolean b)
	 {
	 	return b ? 1 : 0 ;
	 }
	 
	 /**
	  * Only 1 maps to true; 0, 2 or any other value gives false.
	  */
	 public boolean fromIntToBoolean(int i)
	 {
	 	return i == 1;
	 }
	
}
