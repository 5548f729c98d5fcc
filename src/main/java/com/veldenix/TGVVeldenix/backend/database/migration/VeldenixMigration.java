/*
 * Recovers a profile from an older app's SQLite key–value store kept under the app's private
 * "database" directory. The first call to extractProfilFromStorage triggers a one-time scan for a
 * file whose name contains "localstorage". It then reads every two-column row of ItemTable into a
 * map. The profile is the Gson-parsed value of the first map key that contains PROFIL_KEY. Later
 * calls reuse the map, and a failed scan or read is never retried within the same instance.
 */
package com.veldenix.TGVVeldenix.backend.database.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 *  Extracts data kept in the local storage database of the former application.
 */

public class VeldenixMigration {

    private static final String PROFIL_KEY = "MOProfil-ext";
    private static final String SEGMENT_KEY = "segments";
    private static final String LOCAL_STORAGE_PATTERN = "localstorage";

    private Context context;
    /**
     * Set once by ensureDataExtracted; stays null when no matching file exists.
     */
    private String localStoragePath = null;
    /**
     * Guards the one-time extraction; set before the work starts, so a failure leaves data null
     * for the instance's lifetime.
     */
    private boolean dataExtracted = false;
    /**
     * Rows of ItemTable keyed by their first column; null when no file was found or reading
     * failed.
     */
    private HashMap<String, String> data = null;

    public VeldenixMigration(Context context) {
        this.context = context;
    }

    /**
     * Order matters: the flag is set first, then the path is found, and only a found path leads to
     * a database read.
     */
    private void ensureDataExtracted() {
        if (dataExtracted)
            return;

        dataExtracted = true;
        localStoragePath = getLocalStoragePath();

        if (localStoragePath == null)
            return;

        data = tryExtractData(localStoragePath);
    }

    /**
     * Returns null when nothing was extracted or no key matched.
     */
    public Profile extractProfilFromStorage() {
        ensureDataExtracted();

        if (data == null)
            return null;

        Profile ret = null;

        // Matching is by substring, and HashMap iteration order is unspecified, so if several keys
        // contain PROFIL_KEY which one is parsed is not fixed.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (entry.getKey().contains(PROFIL_KEY)) {
                ret = extractProfile(entry.getValue());
                break;
            }
        }

        return ret;
    }

    /**
     * Parses the stored value directly as a Profile, unlike Profile.getProfile, which unwraps a
     * SaveProfile.
     */
    private Profile extractProfile(String jsonString) {
        Profile ret;

        Gson gson = new Gson();

        ret = gson.fromJson(jsonString, Profile.class);

        return ret;
    }

    /**
     * getDir gives the app-private directory for the name "database", creating it if needed; the
     * search starts there.
     */
    private String getLocalStoragePath() {
        File directory = context.getDir("database", Context.MODE_PRIVATE);
        String fn = directory.getPath();
        File f = new File(fn);
        return getLocalStorageFilePath(f);
    }

    // Searches the directory tree recursively for the first local storage file
    private String getLocalStorageFilePath(File f) {
        String ret = null;

        if (f == null) return null;

        if (f.isFile()) {
            String name = f.getName().toLowerCase(Locale.getDefault());

            if (name.contains(LOCAL_STORAGE_PATTERN)) {
                ret = f.getAbsolutePath();
            }
        } else {
            // listFiles returns null for an unreadable directory, which ends this branch with no
            // match. Child order is unspecified.
            File[] children = f.listFiles();
            if (children == null) return null;

            for (File child : children) {
                ret = getLocalStorageFilePath(child);
                if (ret != null) break;
            }
        }

        return ret;
    }

    /**
     * Any exception while opening or querying yields null, and the finally block closes the cursor
     * and database on every path.
     */
    private HashMap<String, String> tryExtractData(String filePath) {
        HashMap<String, String> values;

        SQLiteDatabase db = null;
        Cursor cursor = null;

        values = new HashMap<String, String>();

        try {
            db = SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READWRITE);
            cursor = db.rawQuery("SELECT * FROM ItemTable", null);

            if (cursor == null)
                return null;

            while (cursor.moveToNext()) {
                // The column count is the same for every row, so a table without exactly two
                // columns yields an empty map rather than null.
                if (cursor.getColumnCount() == 2) {
                    String key = cursor.getString(0);
                    String value = cursor.getString(1);
                    values.put(key, value);
                }
            }

            return values;
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
    }
}
