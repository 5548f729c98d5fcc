/*
 * Common fields Gson binds on each JSON reply. Response classes such as ModulesResponse and ROrder
 * extend it, so their own data comes with these fields.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RWarning;

import java.util.List;

import okhttp3.Headers;

public class BasicResponse {
    @SerializedName("error")
    public ErrorResponse error;

    @SerializedName("warnings")
    public List<RWarning> warnings;

    public Headers headers;
}
