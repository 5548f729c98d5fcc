/*
 * Stores one station as a Realm record under a required string id, with its label, a second
 * labelNormalized string, its country, a list of connections held as RealmString objects, an
 * optional topDestination number and optional coordinates. As in the other entities, the public
 * accessors forward to realmGet$ and realmSet$ methods so that a managed proxy can serve them from
 * the database, and Fields lists the column names for queries.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.StationRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Entity corresponding to a TGV station
 */
public class StationRealm extends RealmObject implements StationRealmRealmProxyInterface {

    /**
     * Values must equal the field names, since each is the column name Realm uses.
     */
    public class Fields {
        public static final String ID = "id";
        public static final String LABEL = "label";
        public static final String LABEL_NORMALIZED = "labelNormalized";
        public static final String COUNTRY = "country";
        public static final String CONNECTIONS = "connections";
        public static final String TOP_DESTINATION = "topDestination";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
    }

    /**
     * Required, unique key: a station cannot be stored without an id, and two stations cannot
     * share one.
     */
    @PrimaryKey
    @Required
    private String id;

    private String label;

    /**
     * Kept as a separate column next to label; nothing in this class derives it from label, so
     * callers must set both.
     */
    private String labelNormalized;

    private String country;

    /**
     * Connections are a list of RealmString objects rather than plain strings; the field starts
     * null on a new instance until setConnections is called.
     */
    private RealmList<RealmString> connections;

    /**
     * Boxed Integer and Double make these columns nullable, so an unset value stays null instead
     * of becoming 0 or 0.0; unboxing a null result from these getters throws a
     * NullPointerException.
     */
    private Integer topDestination;

    private Double latitude;

    private Double longitude;

    public StationRealm() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getLabelNormalized() {
        return realmGet$labelNormalized();
    }

    public void setLabelNormalized(String labelNormalized) {
        realmSet$labelNormalized(labelNormalized);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public RealmList<RealmString> getConnections() {
        return realmGet$connections();
    }

    public void setConnections(RealmList<RealmString> connections) {
        realmSet$connections(connections);
    }

    public Integer getTopDestination() {
        return realmGet$topDestination();
    }

    public void setTopDestination(Integer topDestination) {
        realmSet$topDestination(topDestination);
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Raw RealmList here, so the RealmString element type is stated only by getConnections and
     * setConnections.
     */
    @Override
    public RealmList realmGet$connections() {
        return connections;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$labelNormalized() {
        return labelNormalized;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public Integer realmGet$topDestination() {
        return topDestination;
    }

    @Override
    public void realmSet$connections(RealmList connections) {
        this.connections = connections;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$labelNormalized(String labelNormalized) {
        this.labelNormalized = labelNormalized;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$topDestination(Integer topDestination) {
        this.topDestination = topDestination;
    }
}
