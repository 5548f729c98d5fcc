/*
 * Maps error codes returned by the web service to an English fallback text and a resource id for
 * localized text. A code is either an HTTP status such as 400 or a dotted key such as
 * errors.cancel.norefund. find turns a received code into its constant by exact key comparison.
 * getMessage then resolves the localized text through the context from VeldenixApplication and
 * never reads the message field. Many codes share one resource, so users see the same text for
 * them.
 */
package com.veldenix.TGVVeldenix.backend.webservice.error;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

public enum WebServiceError {

    //Http
    ERROR_400("400", "Bad or Missing parameter", R.string.alert_tui_servererror),
    /**
     * HTTP entries use the numeric status as a string key, so passing "503" as text gives
     * ERROR_503; all four HTTP entries map to the same server error resource.
     */
    ERROR_401("401", "Bad or Missing parameter", R.string.alert_tui_servererror),
    ERROR_500("500", "Bad or Missing parameter", R.string.alert_tui_servererror),
    ERROR_503("503", "Bad or Missing parameter", R.string.alert_tui_servererror),
    
    //WebService
    ERROR_PARAMETER("errors.parameter", "Bad or Missing parameter", R.string.alert_tui_badmissingparameter),
    ERROR_FORBIDDEN("errors.forbidden", "This resource is forbidden for this application.", R.string.alert_tui_servererror),
    /**
     * When message is null, as here, resource is the only source of display text.
     */
    ERROR_UNAUTHORIZED("errors.unauthorized", null, R.string.alert_tui_servererror),
    ERROR_NOTFOUND("errors.notfound", "This resource doesn't exist", R.string.alert_tui_servererror),
    ERROR_TECHNICAL("errors.technical", "Due to a technical problem, we were unable to process your request. Please contact a ticket office or your travel agency.", R.string.alert_tui_technicalerror),



    //Parameter
    ERROR_PARAMETER_USERID("errors.parameter.userid", "Unknown user.", -1),
    ERROR_PARAMETER_PNR("errors.parameter.pnr", "Bad pnr format (6 chars).", R.string.alert_tui_badpnr),
    ERROR_PARAMETER_PNR_MISSING("errors.parameter.pnr.missing", "Missing pnr parameter", R.string.alert_tui_badmissingparameter),
    ERROR_PARAMETER_DATE("errors.parameter.date", "Bad date format. Expecting : yyyy-MM-dd / yyyy-mm-dd'T'HH:mm:ss+01:00", R.string.alert_tui_technicalerror),
    ERROR_PARAMETER_MISSING("errors.parameter.missing", "Missing parameter.", R.string.alert_tui_badmissingparameter),
    ERROR_PARAMETER_NAME_FORMAT("errors.parameter.name.format", "Bad name format (1-50 chars).", R.string.alert_tui_badname),
    ERROR_PARAMETER_ORDERID("errors.parameter.orderId", null, R.string.alert_tui_technicalerror),
    ERROR_PARAMETER_MAIL("errors.parameter.mail", null, R.string.alert_tui_bademail),
    ERROR_PARAMETER_CALLBACKURL_FORBIDDEN("errors.parameter.callbackUrl.forbidden", null, R.string.alert_tui_servererror),
    ERROR_PARAMETER_SEGMENTRANK("errors.parameter.segmentRank", null, R.string.alert_tui_technicalerror),
    ERROR_PARAMETER_SUPPORTKIND("errors.parameter.supportKind", "Invalid supportKind. Expecting PDF/BARCODE_2D", R.string.alert_tui_technicalerror),


    //Aftersale
    ERROR_AFTERSALE_INVALIDSEGMENT("errors.aftersale.invalidsegment", "Due to a technical problem, we were unable to process your request. Please contact a ticket office or your travel agency.", R.string.alert_tui_technicalerror),

    //Cancel
    ERROR_CANCEL_NOTSUPPORTED("errors.cancel.notSupported", "Your journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.", R.string.alert_tui_exchangecancelunavailable),
    ERROR_CANCEL_NOREFUND("errors.cancel.norefund", "This journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.", R.string.alert_tui_exchangecancelunavailable),
    ERROR_CANCEL_NOTELIGIBLE("errors.cancel.notEligible", "Your journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.", R.string.alert_tui_exchangecancelunavailable),
    ERROR_CANCEL_DISABLED("errors.cancel.disabled", "The cancellation service is not available at the moment. Please contact a ticket office or your travel agency.", R.string.alert_tui_exchangecancelunavailable),

    //CB2D
    ERROR_CB2D_TCNNOTFOUND("errors.cb2d.tcnNotFound", "E-ticket barcode is not available for this journey.", -1),

    //Exchange
    ERROR_EXCHANGE_DISABLED("errors.exchange.disabled", "The exchange service is not available at the moment. Please contact a ticket office or your travel agency.", R.string.alert_tui_serviceunavailable),
    ERROR_EXCHANGE_NOTFOUND("errors.exchange.notfound", "No order found for this id/Pnr.", R.string.alert_tui_exchangecancelunavailable),
    ERROR_EXCHANGE_NOTBOOKABLE("errors.exchange.notbookable", "Date is too far in the future. Please choose another date and time of departure.", R.string.alert_tui_exchangenotbookable),
    /**
     * A resource of -1, here and on other entries, means there is no localized resource.
     * getMessage passes it to getString, which throws Resources.NotFoundException, so check
     * resource != -1 before calling it.
     */
    ERROR_EXCHANGE_INWARD_DATE("errors.exchange.inward.date", "Exchange date for an inward journey cannot be before outward journey", -1),
    ERROR_EXCHANGE_MOBILITY_DATE("errors.exchange.mobility.date", null, -1),
    ERROR_EXCHANGE_NOPAYMENTNEEDED("errors.exchange.noPaymentNeeded", null, R.string.alert_tui_technicalerror),
    ERROR_EXCHANGE_NOTELIGIBLE("errors.exchange.notEligible", "Your journey cannot be exchanged nor cancelled with this mobile application. Please contact a ticket office or your travel agency.", R.string.alert_tui_exchangecancelunavailable),

    //Exchange Book
    ERROR_EXCHANGE_BOOK_NOTELIGIBLE("errors.exchange.book.notEligible", null, -1),

    //Order
    ERROR_ORDERS_DISABLED("errors.orders.disabled", "Orders service is currently disabled.", R.string.alert_tui_serviceunavailable),
    ERROR_ORDERS_NOTFOUND("errors.orders.notfound", "No order found for this id/Pnr.", R.string.alert_tui_ordernotfound),
    ERROR_ORDERS_NOTSUPPORTEDCHANNEL("errors.orders.notSupportedChannel", "Distribution channel not supported.", R.string.alert_tui_technicalerror),
    ERROR_ORDERS_NOTTICKETED("errors.orders.notTicketed", "Order doesn't contain tickets.", R.string.alert_tui_ordernotfound),
    ERROR_ORDERS_NOTSUPPORTEDMODE("errors.orders.notSupportedMode", "Order not supported (Missing passengers/tickets).", R.string.alert_tui_technicalerror),
    ERROR_ORDERS_EQUIP("errors.orders.equip", "Order not supported (Segment using a non-Veldenix equipment).", R.string.alert_tui_technicalerror),


    //Disruptions
    ERROR_UNAVAILABLE_DISRUPTIONINFO_DISABLED("errors.unavailable.disruptionInfo.disabled", "The disruption alerts service is currently unavailable.", R.string.alert_tui_disruptioninfounavailable),
    ERROR_UNAVAILABLE_WHARFINFO_DISABLED("errors.unavailable.wharfInfo.disabled", "The platform information service is currently unavailable. Please get in touch with the staff of station or check information screens.", R.string.alert_tui_wharfinfounavailable),
/**
 * The lone semicolon ends the constant list so the constructor and fields can follow; add a new
 * constant before it, after a trailing comma.
 */
;

    /**
     * Runs once per constant when the enum class initializes; pMessage may be null and pResource
     * may be -1.
     */
    private WebServiceError(String pKey, String pMessage, int pResource)
    {
        key = pKey;
        message = pMessage;
        resource = pResource;
    }

    /**
     * The exact code that find compares against; all keys listed here are distinct, so at most one
     * constant matches.
     */
    public final String key;
    /**
     * English text fixed in code, possibly null, and separate from the localized string that
     * getMessage returns.
     */
    public final String message;
    /**
     * Resource id passed to getString, or -1 when the entry has none.
     */
    public final int resource;

    public String getMessage()
    {
        // Ignores message and looks up resource in the current locale. For ERROR_CANCEL_NOREFUND
        // this returns the alert_tui_exchangecancelunavailable text, the same as for the other
        // three cancel entries.
        return VeldenixApplication.getContext().getString(resource);
    }

    public static WebServiceError find(String key)
    {
        // Linear scan over values(), which returns a fresh copy of the constant array on each
        // call; the first match in declaration order wins.
        for(WebServiceError error: values())
        {
            // The comparison is exact and case-sensitive, with no prefix fallback.
            // errors.parameter.pnr.unknown matches nothing rather than ERROR_PARAMETER_PNR, and
            // errors.cancel.noRefund misses ERROR_CANCEL_NOREFUND. A null key never equals a
            // stored key, so it also ends in null.
            if(error.key.equals(key)) return error;
        }
        // Unknown codes give null, so callers must null-check the result before reading key,
        // message or resource.
        return null;
    }
}
