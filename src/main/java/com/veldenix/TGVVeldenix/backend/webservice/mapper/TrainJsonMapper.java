/*
 * Copies one RTrain board entry into a Train model field by field, covering cancellation,
 * estimated and scheduled times, station, category, name, number and wharf. A null input returns
 * null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTrain;

public class TrainJsonMapper implements JsonMapper<Train, RTrain> {

    @Override
    public Train map(RTrain raw) {
        if (raw == null) {
            return null;
        }

        Train train = new Train();
        train.setCancelled(raw.cancelled);
        train.setEstimatedTime(raw.estimatedTime);
        train.setScheduledTime(raw.scheduledTime);
        train.setStationName(raw.stationName);
        train.setTrainCategory(raw.trainCategory);
        train.setTrainName(raw.trainName);
        train.setTrainNumber(raw.trainNumber);
        train.setWharf(raw.wharf);

        return train;
    }

}
