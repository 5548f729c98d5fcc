/*
 * Loads rows of one table into new instances of a DbItem subclass. Each instance is created by
 * reflection through its no-argument constructor, given the caller's context, then filled from its
 * cursor row. getAll builds a SELECT from optional where and order-by fragments and hands it to
 * getFromSqlQuery, which runs an optional MoreToExecute hook on each item before collecting it
 * into a T[].
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class DbItemHelper<T extends DbItem> {

	public T[] getAll(Context context, Class<T> clazz, String tableName,
			String strWhere, String strOrderBy) {

		StringBuilder sqlQuery = new StringBuilder();

		sqlQuery.append("SELECT * FROM " + tableName);

		// Both fragments are appended as raw SQL and null leaves the clause out, e.g. journey,
		// appID_order=3, departureDate gives SELECT * FROM journey WHERE appID_order=3 ORDER BY
		// departureDate.
		if (strWhere != null)
			sqlQuery.append(" WHERE " + strWhere);

		if (strOrderBy != null)
			sqlQuery.append(" ORDER BY " + strOrderBy);



		return getFromSqlQuery(context, clazz, sqlQuery.toString(), null);
	}

	public T[] getAll(Context context, Class<T> clazz, String tableName) {

		String sqlQuery = "SELECT * FROM " + tableName;
		return getFromSqlQuery(context, clazz, sqlQuery, null);

	}

	/**
	 * Returns null when nothing matches or T cannot be created; the T is filled only when exactly
	 * one row matches.
	 */
	public T getById(Context context, Class<T> clazz, String tableName,
			String pkName, Long pkId) {

		T item = null;
		SQLiteDatabase db = DbItem.getDbForRead(context);
		Cursor c = db.rawQuery("SELECT * FROM " + tableName + " WHERE "
				+ pkName + " = " + pkId, null);


		try {
			item =  clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if (item != null) {
			if (c.moveToFirst()) {
				// With several matching rows the returned instance keeps appID NO_ID and a null
				// context.
				if (c.isLast()) {
					item.context = context;
					item.fillFromCursor(c);
				}
			} else {
				item = null;
			}
		}
		c.close();
		db.close();
		return item;
	}


	public T[] getFromSqlQuery(Context context, Class<T> clazz, String sqlQuery, MoreToExecute moreToExecute) {


		ArrayList<T> res = new ArrayList<T>();
		SQLiteDatabase db = DbItem.getDbForRead(context);
		Cursor c = db.rawQuery(sqlQuery, null);
		if (c.moveToFirst()) {
			while (!c.isAfterLast()) {
				T item = null;
				try {
					item = clazz.newInstance();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// A row whose class cannot be instantiated is skipped, so the array can be shorter
				// than the row count.
				if (item != null) {
					item.context = context;
					item.fillFromCursor(c);
					if(moreToExecute != null )
					{
						moreToExecute.executeMore(item);
					}
					res.add(item);
				}
				c.moveToNext();
			}
		}
		c.close();
		db.close();


		// Array.newInstance gives an array of the runtime class, since a generic T[] cannot be
		// created directly; no rows give an empty array, not null.
		T res_array[] = res.toArray((T[])Array.newInstance( clazz, res.size()));
		return res_array;

	}


}
