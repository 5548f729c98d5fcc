package io.realm;

/**
 * Stand-in for Realm Java 3.x (io.realm): sort order of findAllSorted.
 */
public enum Sort {
    ASCENDING, DESCENDING
}
