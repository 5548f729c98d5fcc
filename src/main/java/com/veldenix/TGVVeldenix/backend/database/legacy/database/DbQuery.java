/*
 * Opens the SQLite database through DbManager. Instance methods reuse the helper built in the
 * constructor, while the static GetDbR and GetDbW build a new DbManager on every call. Callers
 * close the returned database themselves, as DbItem does after each operation.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// Donne accès à la base en lecture ou en écriture
// (mode 1 : lecture, sinon écriture)
public class DbQuery {
  private DbManager dbM; // Gestion des données de la base (SQLite)
  private Context context;
  
  public DbQuery(Context context) 
  {
      this.context = context;

      dbM = new DbManager(this.context);
  }
  
  
  /**
   * The int named oldVersion is the version DbManager opens with, replacing LAST_VERSION.
   */
  public DbQuery(Context context, int oldVersion) 
  {
      this.context = context;

      dbM = new DbManager(this.context,oldVersion);
  }
  
  
  public void CloseDb()
  {
	  dbM.close();
  }
  
  public SQLiteDatabase GetDbR() 
  {
      return getDb(1);
  }

  public SQLiteDatabase GetDbW() 
  {
      return getDb(0);
  }
  
  public int GetDbVersion()
  {
	  // Opening for writing can run the helper's create or upgrade step before the version is
	  // read.
	  return dbM.getWritableDatabase().getVersion();
  }

  private SQLiteDatabase getDb(int mode) {
      if (mode == 1)
          return dbM.getReadableDatabase();
      else
          return dbM.getWritableDatabase();
  }
  
  public static SQLiteDatabase GetDbR(Context context) 
  {
      return getDb(context, 1);
  }

  public static SQLiteDatabase GetDbW(Context context) 
  {
      return getDb(context, 0);
  }

  private static SQLiteDatabase getDb(Context context, int mode) {
	  DbManager dbM = new DbManager(context);
      if (mode == 1)
          return dbM.getReadableDatabase();
      else
          return dbM.getWritableDatabase();
  }
  
  /**
   * Description : Forces the table creation
   */
  public void ForceTableCreation()
  {
	  // The CREATE TABLE statements lack IF NOT EXISTS, so execSQL throws when the tables already
	  // exist.
	  dbM.onCreate(dbM.getWritableDatabase());
  }
  
  
}
