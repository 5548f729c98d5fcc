/*
 * Legal texts as RLegal items; note the JSON key is cgv while the field is named legals.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.legals;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLegal;

import java.util.List;

public class LegalsResponse extends BasicResponse {
    @SerializedName("cgv")
    public List<RLegal> legals;
}
