/*
 * Converts an RStation record into a Station model by copying identifier, label, country,
 * coordinates and connections. It also derives an accent-free label and fills in a default
 * top-destination rank. A null input yields null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RStation;

import org.apache.commons.lang3.StringUtils;

public class StationJsonMapper implements JsonMapper<Station, RStation> {

    @Override
    public Station map(RStation raw) {
        if (raw == null) {
            return null;
        }

        Station station = new Station();

        station.setId(raw.id);
        station.setLabel(raw.label);
        // stripAccents removes diacritical marks, so a label "Évry" is stored alongside the
        // normalized form "Evry"; accent-insensitive lookups can compare against this field.
        station.setLabelNormalized(StringUtils.stripAccents(raw.label));

        station.setCountry(raw.country);
        // Any rank the source supplies is kept as is, including 0; only an absent value falls back
        // to the default.
        if (raw.topDestination != null) {
            station.setTopDestination(raw.topDestination);
        } else {
            // Default rank for stations without a top destination rank
            station.setTopDestination(999);
        }

        station.setLatitude(raw.latitude);
        station.setLongitude(raw.longitude);

        station.setConnections(raw.connections);

        return station;
    }

}
