/*
 * Converts stations between the model and the Realm entity. Label, normalized label, country,
 * top-destination value and coordinates are copied as is. The connection strings are wrapped or
 * unwrapped one by one through StringMapper, because the entity holds them as a RealmList of
 * RealmString. SearchHistoryMapper relies on this for both ends of a search.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.StationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;
import com.veldenix.TGVVeldenix.backend.model.Station;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class StationMapper implements Mapper<Station, StationRealm> {

    /**
     * One StringMapper instance serves every connection in both directions.
     */
    Mapper<String, RealmString> mapperString = new StringMapper();

    @Override
    public Station read(StationRealm input) {
        if (input == null) {
            return null;
        }

        Station station = new Station();

        station.setId(input.getId());
        station.setLabel(input.getLabel());
        station.setLabelNormalized(input.getLabelNormalized());
        station.setCountry(input.getCountry());
        station.setTopDestination(input.getTopDestination());
        // Latitude and longitude are copied without range checks or rounding.
        station.setLatitude(input.getLatitude());
        station.setLongitude(input.getLongitude());

        // A null connection list leaves the model's list unset. ["A", "B"] becomes a two-element
        // ArrayList in the same order, and a null RealmString entry becomes a null string.
        if (input.getConnections() != null) {
            List<String> connections = new ArrayList<>();
            for (RealmString realmString : input.getConnections()) {
                connections.add(mapperString.read(realmString));
            }
            station.setConnections(connections);
        }

        return station;
    }

    @Override
    public StationRealm write(Station input) {
        if (input == null) {
            return null;
        }

        StationRealm stationRealm = new StationRealm();

        stationRealm.setId(input.getId());
        stationRealm.setLabel(input.getLabel());
        stationRealm.setLabelNormalized(input.getLabelNormalized());
        stationRealm.setCountry(input.getCountry());
        stationRealm.setTopDestination(input.getTopDestination());
        stationRealm.setLatitude(input.getLatitude());
        stationRealm.setLongitude(input.getLongitude());

        if (input.getConnections() != null) {
            // A null string in the model list becomes a null entry here, because
            // StringMapper.write returns null for null.
            RealmList<RealmString> connections = new RealmList<>();
            for (String connection : input.getConnections()) {
                connections.add(mapperString.write(connection));
            }
            stationRealm.setConnections(connections);
        }

        return stationRealm;
    }
}
