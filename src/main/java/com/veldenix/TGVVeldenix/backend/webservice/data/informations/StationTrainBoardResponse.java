/*
 * A station board: type, station name and code, and RTrain rows, read by Gson.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.informations;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTrain;

import java.util.List;

public class StationTrainBoardResponse extends BasicResponse { //REFACTO
    @SerializedName("type")
    public String type;
    @SerializedName("stationName")
    public String stationName;
    @SerializedName("stationUicCode")
    public String stationUicCode;
    /**
     * Stays null if the key is absent, so check it before iterating.
     */
    @SerializedName("trains")
    public List<RTrain> trains;
}
