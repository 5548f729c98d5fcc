/*
 * Builds a Trainboard for one station from a train-board response. It copies the station name,
 * code and board type, then maps each listed train through a reused TrainJsonMapper. A null
 * response yields null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.backend.model.Trainboard;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTrain;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationTrainBoardResponse;

import java.util.ArrayList;
import java.util.List;

public class StationTrainboardJsonMapper implements JsonMapper<Trainboard, StationTrainBoardResponse> {

    /**
     * One TrainJsonMapper is created per board mapper and reused for every train in every call.
     */
    private final JsonMapper<Train, RTrain> trainJsonMapper;

    public StationTrainboardJsonMapper() {
        trainJsonMapper = new TrainJsonMapper();
    }

    @Override
    public Trainboard map(StationTrainBoardResponse raw) {
        if (raw == null) {
            return null;
        }
        Trainboard trainboard = new Trainboard();

        trainboard.setStationName(raw.stationName);
        trainboard.setStationUicCode(raw.stationUicCode);

        trainboard.setType(raw.type);

        // A null or empty train list leaves setTrains uncalled, so the board keeps its default
        // trains value. Otherwise each RTrain maps in order, e.g. five source trains give a
        // five-element list.
        if (raw.trains != null && !raw.trains.isEmpty()) {
            List<Train> trains = new ArrayList<>();
            for (RTrain r : raw.trains) {
                trains.add(trainJsonMapper.map(r));
            }
            trainboard.setTrains(trains);
        }

        return trainboard;
    }

}
