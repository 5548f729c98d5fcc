package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm Java 3.x (io.realm): a list field of an entity. Stored lists hold the stored
 * objects they link to.
 */
public class RealmList<E> extends ArrayList<E> {
}
