/*
 * Adds JSON conversion, lookup by passenger and an image kept on internal storage to the
 * table-backed FidInformation. initFromJSON and createJson map fidNumber, status and statusName to
 * and from JSON. getForPassenger finds the row whose appID_passenger matches. saveBitmap and
 * getBitmap write and read a file named after fidNumber in the directory CommonUtilities returns,
 * so fidNumber must be set before either is used.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;
import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.CommonUtilities;
import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.JsonUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FidInformation extends com.veldenix.TGVVeldenix.backend.database.legacy.entity.db.FidInformation {

    
    public static FidInformation initFromJSON(Context c, String jsonFid) {
        
        FidInformation fid = null;
        try 
        {
            JSONObject json = new JSONObject(jsonFid);
            
            
            fid = new FidInformation(c);
            // The value from extractLongValue is turned into a string, so createJson later writes
            // fidNumber back as a JSON string, not a number.
            fid.fidNumber = String.valueOf(JsonUtilities.extractLongValue(json, "fidNumber"));
            fid.status = JsonUtilities.extractStringValue(json, "status");
            fid.statusName = JsonUtilities.extractStringValue(json, "statusName");
        }
        
        catch (JSONException e) 
        {
            // Any JSON error gives null instead of a partly filled object.
            fid = null;
            e.printStackTrace();
        }

        return fid;
    }

    
    public static String createJson(Context c,FidInformation fid)
    {
        String jsonValue = null; 
        JSONObject json = null;
        try 
        {
            json = new JSONObject();
            json.put("fidNumber", fid.fidNumber);
            json.put("status", fid.status);
            json.put("statusName", fid.statusName);

            
            jsonValue = json.toString();
        }
        catch (JSONException e) 
        {
            e.printStackTrace();
            jsonValue = null;
        }
        
        return jsonValue;
    }    

    public static FidInformation getForPassenger(Context context, long pid){
        DbItemHelper<FidInformation> helper = new DbItemHelper<FidInformation>();
        // Goes through getById, so it returns null when the passenger has no row and an unfilled
        // instance when it has several.
        return helper.getById(context, FidInformation.class, TABLE_NAME, "appID_passenger", pid);
    }


    //region Constructors
    public FidInformation() {
        super();
    }

    public FidInformation(Context c) {
        // Context is what saveBitmap and getBitmap use to find the storage directory.
        this.context = c;
    }
    //endregion

    //region Specific Methods
    public String formatFidFilemane() {
        // fidNumber 1234 gives fid_1234, and a null fidNumber gives fid_null.
        return "fid_" + fidNumber;
    }
    
    public void saveBitmap(Bitmap bitmap)
    {
        File imagePathStorage = CommonUtilities.getInternalImagePathStorage(context);
        CommonUtilities.saveImageToInternalImagePathStorage(imagePathStorage, formatFidFilemane(), bitmap);
    }
    
    public Bitmap getBitmap()
    {
        Bitmap res = null;
        File imagePathStorage = CommonUtilities.getInternalImagePathStorage(context);
        File fileBitmap = new File(imagePathStorage,formatFidFilemane());
        
        try {
            // A missing file returns null without opening a stream, and decodeStream also returns
            // null for a file it cannot decode.
            if (fileBitmap.exists())
            {
                FileInputStream inputStream = new FileInputStream(fileBitmap);
                try {
                    res = BitmapFactory.decodeStream(inputStream);
                } finally {
                    // Closing in finally releases the stream even when decoding throws.
                    inputStream.close();
                }
            }
        } catch (IOException e) 
        {
            e.printStackTrace();
            res = null;
        }
        
        return res;
    }
    //endregion
}
