/*
 * Legal text entry: id, type, body and creation and modification dates, mapped straight from the
 * JSON keys of the same names.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RLegal {
	@SerializedName("id")
	public String id;

	@SerializedName("type")
	public String type;

	@SerializedName("body")
	public String body;

	@SerializedName("creationDate")
	public Date creationDate;

	@SerializedName("modificationDate")
	public Date modificationDate;
}
