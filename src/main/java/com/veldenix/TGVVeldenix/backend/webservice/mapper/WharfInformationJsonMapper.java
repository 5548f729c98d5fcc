package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.WharfInformation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RWharfInformation;

/**
 * Copies a wharf payload field by field into the model, and sets its id from the station code and
 * train number, the id the store looks it up by.
 */
public class WharfInformationJsonMapper implements JsonMapper<WharfInformation, RWharfInformation> {

    @Override
    public WharfInformation map(RWharfInformation r) {
        // A null payload gives null, so callers must null-check the result.
        if(r == null)
            return null;

        WharfInformation inst = new WharfInformation();
        inst.setId(WharfInformation.generateId(r.stationCode, r.trainNumber));
        inst.setStationCode(r.stationCode);
        inst.setTrainNumber(r.trainNumber);
        inst.setWharf(r.wharf);
        inst.setWharfColor(r.wharfColor);

        return inst;
    }
}
