/*
 * Converts a search history entry between the model and the Realm entity. Its id and creation date
 * are copied directly, and the departure and arrival stations pass through a nested StationMapper
 * in both directions.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SearchHistoryRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.StationRealm;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.model.Station;

public class SearchHistoryMapper implements Mapper<SearchHistory, SearchHistoryRealm> {

    /**
     * The one StationMapper serves both stations and both directions.
     */
    private final Mapper<Station, StationRealm> stationMapper = new StationMapper();

    @Override
    public SearchHistory read(SearchHistoryRealm input) {
        if (input == null) {
            return null;
        }

        SearchHistory searchHistory = new SearchHistory();

        searchHistory.setId(input.getId());
        // A null station in the entity becomes a null station in the model, because
        // StationMapper.read returns null for null.
        searchHistory.setDepartureStation(stationMapper.read(input.getDepartureStation()));
        searchHistory.setArrivalStation(stationMapper.read(input.getArrivalStation()));
        searchHistory.setCreationDate(input.getCreationDate());

        return searchHistory;
    }

    @Override
    public SearchHistoryRealm write(SearchHistory input) {
        if (input == null) {
            return null;
        }

        SearchHistoryRealm searchHistoryRealm = new SearchHistoryRealm();

        searchHistoryRealm.setId(input.getId());
        // Each write builds new StationRealm objects, so two histories with the same station carry
        // two separate station entities.
        searchHistoryRealm.setDepartureStation(stationMapper.write(input.getDepartureStation()));
        searchHistoryRealm.setArrivalStation(stationMapper.write(input.getArrivalStation()));
        searchHistoryRealm.setCreationDate(input.getCreationDate());

        return searchHistoryRealm;
    }
}
