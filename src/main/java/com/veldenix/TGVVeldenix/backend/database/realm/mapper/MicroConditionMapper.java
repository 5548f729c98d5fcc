/*
 * Copies a micro-condition's code and label between MicroCondition and MicroConditionRealm.
 * FareMapper uses it for each element of a fare's list.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.MicroConditionRealm;
import com.veldenix.TGVVeldenix.backend.model.MicroCondition;

public class MicroConditionMapper implements Mapper<MicroCondition, MicroConditionRealm> {

    @Override
    public MicroCondition read(MicroConditionRealm microConditionRealm) {
        // Returning null here means a null entry in a fare's list maps to a null element rather
        // than failing.
        if (microConditionRealm == null) return null;

        MicroCondition microCondition = new MicroCondition();
        microCondition.setCode(microConditionRealm.getCode());
        microCondition.setLabel(microConditionRealm.getLabel());
        return microCondition;
    }

    @Override
    public MicroConditionRealm write(MicroCondition microCondition) {
        if (microCondition == null) return null;

        MicroConditionRealm microConditionRealm = new MicroConditionRealm();
        // Code and label are copied unchanged, with no lookup or validation.
        microConditionRealm.setCode(microCondition.getCode());
        microConditionRealm.setLabel(microCondition.getLabel());
        return microConditionRealm;
    }

}
