/*
 * Order id returned by the server, together with whatever BasicResponse carries.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class RUserOrder extends BasicResponse {
    @SerializedName("id")
    public String id;
}
