package io.realm;

/**
 * Stand-in for Realm Java 3.x (io.realm): the base class of the app's entities. The in-memory
 * store of this stand-in keeps plain instances of the entity classes, so nothing is needed here.
 */
public abstract class RealmObject implements RealmModel {
}
