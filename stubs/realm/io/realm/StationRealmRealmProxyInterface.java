package io.realm;

/**
 * Stand-in for the interface that Realm's annotation processor generates for StationRealm: the
 * accessors through which a managed proxy reads and writes the stored fields.
 */
public interface StationRealmRealmProxyInterface {
    RealmList realmGet$connections();
    String realmGet$country();
    String realmGet$id();
    String realmGet$label();
    String realmGet$labelNormalized();
    Double realmGet$latitude();
    Double realmGet$longitude();
    Integer realmGet$topDestination();
    void realmSet$connections(RealmList connections);
    void realmSet$country(String country);
    void realmSet$id(String id);
    void realmSet$label(String label);
    void realmSet$labelNormalized(String labelNormalized);
    void realmSet$latitude(Double latitude);
    void realmSet$longitude(Double longitude);
    void realmSet$topDestination(Integer topDestination);
}
