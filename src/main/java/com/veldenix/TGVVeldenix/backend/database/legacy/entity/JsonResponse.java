/*
 * Carries a parsed service reply: the payload in response plus any error and warnings found under
 * the service's key. extractServiceOutput parses the raw JSON twice, once for warnings and once
 * for the error, looking only inside the object named by service. The caller, such as Journey,
 * then fills response itself from the same JSON.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.entity;

import com.veldenix.TGVVeldenix.backend.database.legacy.utilities.JsonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse <T> {

    public T response = null;
    public JsonError jsonError = null;
    /**
     * Stays null when the service object has no warnings key; an empty warnings array gives a
     * zero-length array, which hasWarning also treats as no warnings.
     */
    public JsonWarning[] jsonWarning = null;
    
    /**
     * True whenever an error key was present, even if its code and wording came back null.
     */
    public boolean hasError()
    {
        return jsonError != null;
    }
    
    public boolean hasWarning()
    {
        return jsonWarning != null && jsonWarning.length > 0;
    }
    
    public void extractServiceOutput(String service, String jsonValue)
    {
        extractWarning(service,jsonValue);
        extractError(service, jsonValue);
    }
    
    /**
     * Returns false only when the service object exists without an error key; a parse failure or a
     * missing service key both return true, and extractServiceOutput ignores the result.
     */
    private boolean extractError(String service, String jsonValue)
    {
        boolean ok = true;
        
        try 
        {
            JSONObject jsonObject = new JSONObject(jsonValue);
            
            
            if (jsonObject.has(service))
            {
                JSONObject serviceJson =jsonObject.getJSONObject(service);
                
                if (serviceJson != null)
                {
                
                    if (serviceJson.has("error"))
                    {
                        JSONObject errorJson =serviceJson.getJSONObject("error");

                        jsonError = new JsonError();
                        
                        jsonError.defaultWording = JsonUtilities.extractStringValue(errorJson, "defaultWording");
                        // The JSON key is errCode while the field is errorCode.
                        jsonError.errorCode = JsonUtilities.extractStringValue(errorJson, "errCode");
                        
                    }
                    else
                    {
                        ok = false;
                    }
                }
            }
        } catch (JSONException e)
        {
            ok = true;
            e.printStackTrace();
        }
        return ok;
    }
    
    /**
     * Returns false only when the service object exists without a warnings key; a parse failure or
     * a missing service key return true.
     */
    private boolean extractWarning(String service, String jsonValue)
    {
        boolean ok = true;
        
        try 
        {
            JSONObject jsonObject = new JSONObject(jsonValue);
            
            
            if (jsonObject.has(service))
            {
                JSONObject serviceJson =jsonObject.getJSONObject(service);
                
                if (serviceJson != null)
                {
                
                    if (serviceJson.has("warnings"))
                    {

                        JSONArray warningsArray = serviceJson.getJSONArray("warnings");
                        // The array is sized before filling, so an element that is not an object
                        // throws part way and leaves the later slots null.
                        jsonWarning = new JsonWarning[warningsArray.length()];
                        
                        for (int i = 0; i < warningsArray.length(); i++) 
                        {
                        	jsonWarning[i] = new JsonWarning();
                        	jsonWarning[i].warnCode = JsonUtilities.extractStringValue(warningsArray.getJSONObject(i),"warnCode");
                            jsonWarning[i].defaultWording = JsonUtilities.extractStringValue(warningsArray.getJSONObject(i),"defaultWording");
						}
                        
                    }
                    else
                    {
                        ok = false;
                    }
                }
            }
        } catch (JSONException e)
        {
        	ok = true;
            e.printStackTrace();
        }
        return ok;
    }
    
    
    public static class JsonError
    {
        public String errorCode;
        public String defaultWording;
    }

    public static class JsonWarning
    {
        public String warnCode;
        public String defaultWording;
    }

    
}
