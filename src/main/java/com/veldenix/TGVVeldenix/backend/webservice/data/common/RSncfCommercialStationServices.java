/*
 * Sales points at a station grouped by kind, from ticket offices and machines to regional and
 * international sales. Each is a List<RAccess> that stays null when its JSON key is absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RSncfCommercialStationServices {
	@SerializedName("ticketOffice")
	public List<RAccess> ticketOffice;

	@SerializedName("dayDepartureSales")
	public List<RAccess> dayDepartureSales;

	@SerializedName("automaticMachines")
	public List<RAccess> automaticMachines;

	@SerializedName("uniqueSaleSpace")
	public List<RAccess> uniqueSaleSpace;

	@SerializedName("regionalSales")
	public List<RAccess> regionalSales;

	@SerializedName("internationalSales")
	public List<RAccess> internationalSales;
}
