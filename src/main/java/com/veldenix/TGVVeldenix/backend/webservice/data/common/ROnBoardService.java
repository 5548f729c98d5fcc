/*
 * On-board service given by type and code strings, listed per segment.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class ROnBoardService {
	@SerializedName("type")
	public String type;

	@SerializedName("code")
	public String code;
}
