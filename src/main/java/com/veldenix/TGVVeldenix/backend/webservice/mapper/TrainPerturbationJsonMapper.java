/*
 * Converts a train perturbation payload into the model and returns null for a null payload. It
 * always copies the date and train number, and copies the nested perturbation's fields only when
 * that object is present.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTrainPerturbation;

public class TrainPerturbationJsonMapper implements JsonMapper<TrainPerturbation, RTrainPerturbation> {

    @Override
    public TrainPerturbation map(RTrainPerturbation r) {

        if(r == null)
            return null;

        TrainPerturbation inst = new TrainPerturbation();
        {
            inst.setDate(r.date);
            inst.setTrainNumber(r.trainNumber);
        }
        // Without a nested perturbation, allStopsConcerned, cause, delay and type keep whatever a
        // new TrainPerturbation starts with.
        if(r.perturbation != null) {
            inst.setAllStopsConcerned(r.perturbation.allStopsConcerned);
            inst.setCause(r.perturbation.cause);
            inst.setDelay(r.perturbation.delay);
            inst.setType(r.perturbation.type);
        }

        return inst;
    }
}
