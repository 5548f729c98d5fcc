package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TrainPerturbationRealm;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;

/**
 * Copies a train perturbation's date, train number, stop scope, cause, delay and type both ways
 * with no conversion. The delay keeps whatever unit the source holds. Writing also sets the
 * entity's id from the date and train number, the id the store looks it up by.
 */
public class TrainPerturbationMapper implements Mapper<TrainPerturbation, TrainPerturbationRealm> {

    /**
     * Null in gives null out, which lets SegmentMapper pass a missing perturbation through without
     * its own check.
     */
    @Override
    public TrainPerturbation read(TrainPerturbationRealm input) {
        if (input == null) {
            return null;
        }

        TrainPerturbation trainPerturbation = new TrainPerturbation();

        trainPerturbation.setDate(input.getDate());
        trainPerturbation.setTrainNumber(input.getTrainNumber());
        trainPerturbation.setAllStopsConcerned(input.isAllStopsConcerned());
        trainPerturbation.setCause(input.getCause());
        trainPerturbation.setDelay(input.getDelay());
        trainPerturbation.setType(input.getType());

        return trainPerturbation;
    }

    /**
     * Each call builds a new entity, so writing the same perturbation twice gives two separate
     * objects.
     */
    @Override
    public TrainPerturbationRealm write(TrainPerturbation input) {
        if (input == null) {
            return null;
        }

        TrainPerturbationRealm trainPerturbationRealm = new TrainPerturbationRealm();

        trainPerturbationRealm.setId(TrainPerturbation.generateId(input.getDate(), input.getTrainNumber()));
        trainPerturbationRealm.setDate(input.getDate());
        trainPerturbationRealm.setTrainNumber(input.getTrainNumber());
        trainPerturbationRealm.setAllStopsConcerned(input.isAllStopsConcerned());
        trainPerturbationRealm.setCause(input.getCause());
        trainPerturbationRealm.setDelay(input.getDelay());
        trainPerturbationRealm.setType(input.getType());

        return trainPerturbationRealm;
    }

}
