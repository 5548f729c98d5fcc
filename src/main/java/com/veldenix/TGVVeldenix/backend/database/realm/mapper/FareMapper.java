/*
 * Maps a Fare to and from FareRealm. Its scalar fields and refund and exchange flags are copied
 * directly. The micro-condition list is converted element by element through a
 * MicroConditionMapper. Each direction returns null for null input and builds a new object on
 * every call.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.FareRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.MicroConditionRealm;
import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.MicroCondition;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class FareMapper implements Mapper<Fare, FareRealm> {

    /**
     * Created once per FareMapper and reused for every element of every fare's list.
     */
    private final Mapper<MicroCondition, MicroConditionRealm> mapperMicroCondition;

    public FareMapper() {
        mapperMicroCondition = new MicroConditionMapper();
    }

    @Override
    public Fare read(FareRealm fareRealm) {
        if (fareRealm == null) return null;

        Fare fare = new Fare();
        fare.setId(fareRealm.getId());
        fare.setFareCode(fareRealm.getFareCode());
        fare.setFareCondition(fareRealm.getFareCondition());
        fare.setFareName(fareRealm.getFareName());
        fare.setExchangeable(fareRealm.isExchangeable());
        fare.setRefundable(fareRealm.isRefundable());
        fare.setFlexibilityLevel(fareRealm.getFlexibilityLevel());

        // A null stored list leaves the fare's micro-conditions unset, while an empty list gives
        // an empty list. Order is kept, and a null entry maps to null.
        if (fareRealm.getMicroConditions() != null) {
            List<MicroCondition> microConditions = new ArrayList<>();
            for (MicroConditionRealm microConditionRealm : fareRealm.getMicroConditions()) {
                microConditions.add(mapperMicroCondition.read(microConditionRealm));
            }
            fare.setMicroConditions(microConditions);
        }
        return fare;
    }

    @Override
    public FareRealm write(Fare fare) {
        if (fare == null) return null;

        FareRealm fareRealm = new FareRealm();
        fareRealm.setId(fare.getId());
        fareRealm.setFareCode(fare.getFareCode());
        fareRealm.setFareCondition(fare.getFareCondition());
        fareRealm.setFareName(fare.getFareName());
        fareRealm.setExchangeable(fare.isExchangeable());
        fareRealm.setRefundable(fare.isRefundable());
        fareRealm.setFlexibilityLevel(fare.getFlexibilityLevel());

        // Fills a fresh RealmList, so the entity does not hold the model's list. A null list
        // leaves the entity field unset.
        if (fare.getMicroConditions() != null) {
            RealmList<MicroConditionRealm> realmMicroConditions = new RealmList<>();
            for (MicroCondition microCondition : fare.getMicroConditions()) {
                realmMicroConditions.add(mapperMicroCondition.write(microCondition));
            }
            fareRealm.setMicroConditions(realmMicroConditions);
        }
        return fareRealm;
    }

}
