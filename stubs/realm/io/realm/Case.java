package io.realm;

/**
 * Stand-in for Realm Java 3.x (io.realm): case sensitivity of string conditions.
 */
public enum Case {
    SENSITIVE, INSENSITIVE
}
