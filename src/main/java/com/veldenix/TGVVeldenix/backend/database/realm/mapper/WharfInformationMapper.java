/*
 * Converts wharf information between the app model and its Realm entity in both directions by
 * copying five fields one by one: id, station code, train number, wharf and wharf color. Each call
 * builds a new object and leaves its input untouched.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.WharfInformationRealm;
import com.veldenix.TGVVeldenix.backend.model.WharfInformation;

public class WharfInformationMapper implements Mapper<WharfInformation, WharfInformationRealm> {

    @Override
    public WharfInformation read(WharfInformationRealm object) {
        // A null input yields null, not an empty model, so callers must handle that result.
        if (object == null){
            return null;
        }

        WharfInformation wharfInformation = new WharfInformation();

        wharfInformation.setId(object.getId());
        wharfInformation.setStationCode(object.getStationCode());
        wharfInformation.setTrainNumber(object.getTrainNumber());
        wharfInformation.setWharf(object.getWharf());
        wharfInformation.setWharfColor(object.getWharfColor());

        return wharfInformation;
    }

    @Override
    public WharfInformationRealm write(WharfInformation object) {
        if (object == null){
            return null;
        }

        WharfInformationRealm wharfInformationRealm = new WharfInformationRealm();

        // Fields are copied by plain assignment, mirroring read; a field added to either class
        // must be added to both methods or it is lost on a round trip.
        wharfInformationRealm.setId(object.getId());
        wharfInformationRealm.setStationCode(object.getStationCode());
        wharfInformationRealm.setTrainNumber(object.getTrainNumber());
        wharfInformationRealm.setWharf(object.getWharf());
        wharfInformationRealm.setWharfColor(object.getWharfColor());

        return wharfInformationRealm;
    }
}
