package io.realm;

/**
 * Stand-in for Realm Java 3.x (io.realm): the marker interface of storable classes.
 */
public interface RealmModel {
}
