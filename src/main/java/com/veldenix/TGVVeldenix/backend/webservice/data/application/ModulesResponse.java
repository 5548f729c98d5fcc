/*
 * Reply listing modules, each an RModule name with an enabled flag, on top of the inherited error
 * and warnings fields.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.application;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RModule;

import java.util.List;

public class ModulesResponse extends BasicResponse {
    @SerializedName("modules")
    public List<RModule> modules;
}
