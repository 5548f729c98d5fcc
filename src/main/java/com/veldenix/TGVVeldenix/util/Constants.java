/*
 * Holds shared string keys and fixed values: broadcast action names, slugs naming screens, a
 * refresh value, two flags and a request code.
 */
package com.veldenix.TGVVeldenix.util;

/**
 * Static class for constants declaration.
 */
public class Constants {

    /**
     * Action strings for app-wide broadcasts; a sender and a receiver must use the same constant
     * for the intent to match.
     */
    public static final String BROADCAST_ACTION_NO_CONNECTION = "broadcast.action.NO_CONNECTION";
    public static final String BROADCAST_ACTION_UPDATE_APP = "broadcast.action.UPDATE_APP";
    public static final String BROADCAST_ACTION_DATA_SYNCHRONIZED = "broadcast.action.DATA_SYNCHRONIZED";
    public static final String BROADCAST_ACTION_UPDATE_DISMISS = "broadcast.action.UPDATE_DISMISS";

    /**
     * Slugs name destination screens; WelcomeActivity passes HOME_SLUG to the router to open the
     * home screen, so changing a value changes the key every caller passes.
     */
    public static final String ADVANTAGE_SLUG = "advantage";
    public static final String PROFILE_SLUG = "profil";
    public static final String HOME_SLUG = "accueil";
    public static final String TIMETABLE_SLUG = "horaires";
    public static final String TRAVELS_SLUG = "mesvoyages";
    public static final String ARTICLES_SLUG = "articles";
    public static final String SPLASH_SLUG = "splash";
    public static final String WELCOME_SLUG = "welcome";
    public static final String TIMETABLE_SEARCH_SLUG = "horairerecherche";
    public static final String TIMETABLE_SEARCH_STATION_SLUG = "horairerecherchegares";
    public static final String TIMETABLE_SEARCH_RESULT_SLUG = "horairerechercheresultat";
    public static final String CONTACT_SLUG = "contact";
    public static final String MY_TRAVEL_SLUG = "travel";
    public static final String ARTICLE_SLUG = "article";
    public static final String ARTICLE_INFO_SLUG = "articleinfo";
    public static final String FAQ_SLUG = "faq";
    public static final String LEGAL_SLUG = "legal";
    public static final String CGU_VELDENIX_SLUG = "cgulyria";
    public static final String CREATE_ACCOUNT_SLUG = "creationcompte";
    public static final String PASSWORD_SLUG = "password";
    public static final String UPDATE_TICKET_SLUG = "modifierbillet";
    public static final String CHATBOT_SLUG = "chatbot";
    public static final String SNCF_SLUG = "sncf";
    public static final String CFF_SLUG = "cff";
    public static final String TAXIS_SLUG = "taxis";
    public static final String FOUND_TRAVEL_SLUG = "foundtravel";
    public static final String PAYMENT_SLUG = "payment";
    public static final String CANCEL_SLUG = "cancel";
    public static final String EXCHANGE_RESUME_SLUG = "exchangeresume";
    public static final String EXCHANGE_RESULT_SLUG = "exchangeresult";
    public static final String CANCEL_SUCCESS_SLUG = "cancelsuccess";
    public static final String EXCHANGE_SUCCESS_SLUG = "exchangesuccess";
    public static final String GATE_SLUG = "gate";
    public static final String STATION_INFORMATION_SLUG = "stationinformation";
    public static final String CONNECTION_SLUG = "correspondances";
    public static final String LOYALTY_SLUG = "fidelite";
    public static final String IMPORT_MY_TRAVEL_SLUG = "importmytravel";

    /**
     * Declared as a boxed Long rather than a primitive long, so using it in arithmetic unboxes it.
     */
    public static final Long UPDATE_TIME = 600000L;

    /**
     * Compile-time constants, so any branch on them is fixed when the code is built.
     */
    public static final boolean COUNTRY_SELECTED = false;
    public static final boolean HAS_TICKETS = true;
    /**
     * Request code for a chatbot activity result; it must differ from the other request codes
     * checked in the same result handler.
     */
    public static final int REQUEST_CODE_CHATBOT = 10042;
}
