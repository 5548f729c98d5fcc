/*
 * Wraps one nullable String in a Realm object. Its two static helpers convert between plain string
 * lists and RealmLists of these wrappers, which is how lists of strings are stored.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity.type;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("NullableProblems")
public class RealmString extends RealmObject {

    public static final String VALUE = "value";

    private String value;

    public RealmString() {
        this.value = null;
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Unwraps each element in its original order. A null list yields null and an empty list yields
     * an empty ArrayList. Every element must be non-null, because getValue is called on it.
     */
    public static List<String> toList(List<RealmString> input) {
        if (input == null) return null;

        List<String> output = new ArrayList<>();
        for (RealmString realmString : input) {
            output.add(realmString.getValue());
        }
        return output;
    }

    /**
     * Wraps each string in a new unmanaged RealmString and keeps the input order. A null string is
     * stored as a wrapper holding null rather than being skipped.
     */
    public static RealmList<RealmString> fromList(List<String> input) {
        if (input == null) return null;

        RealmList<RealmString> output = new RealmList<>();
        for (String string : input) {
            output.add(new RealmString(string));
        }
        return output;
    }

}
