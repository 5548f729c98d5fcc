/*
 * Wraps a plain string in a RealmString and unwraps it again, so the other mappers can store
 * string lists as RealmLists. Null maps to null in both directions.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;

public class StringMapper implements Mapper<String, RealmString> {

    @Override
    public String read(RealmString input) {
        if (input == null) {
            return null;
        }

        return input.getValue();
    }

    @Override
    public RealmString write(String input) {
        if (input == null) {
            return null;
        }

        RealmString realmString = new RealmString();

        realmString.setValue(input);

        return realmString;
    }
}
