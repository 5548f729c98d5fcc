/*
 * Looks up SearchHistory entries for station pairs through a Realm-backed repository made from the
 * shared configuration on each call. An entry's id is derived from its departure and arrival
 * stations by SearchHistory.generateId, so findByStations is a plain id lookup. The departure-only
 * and arrival-only finders hand a single station id to a specification and can return several
 * entries.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.SearchHistoryRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.SearchHistorySpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.model.Station;

import io.realm.RealmConfiguration;

import java.util.List;

public class SearchHistoryStore extends ObjectStore<SearchHistory, String> {

    private static final String TAG = SearchHistoryStore.class.getName();

    @Override
    protected Repository<SearchHistory> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new SearchHistoryRealmRepository(realmConfiguration);
    }

    @Override
    public SearchHistory findById(String id) {
        List<SearchHistory> list = getRepository().query(new SearchHistorySpecificationFactory().getByIdSpecification(id));
        // A null or empty result gives null; otherwise the first match is returned.
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    @Override
    public List<SearchHistory> findAll() {
        return getRepository().query(new SearchHistorySpecificationFactory().getAllSpecification());
    }

    public SearchHistory findByStations(Station departure, Station arrival) {
        // A missing station returns null rather than an empty list, so callers must check for
        // null.
        if (departure == null || arrival == null) return null;

        return findById(SearchHistory.generateId(departure, arrival));
    }

    public List<SearchHistory> findAllByDepartureStation(Station departure) {
        // A null departure returns null; otherwise departure.getId() is passed to the
        // departure-station specification.
        if (departure == null) return null;

        return getRepository().query(new SearchHistorySpecificationFactory().getAllByDepartureStationIdSpecification(departure.getId()));
    }

    public List<SearchHistory> findAllByArrivalStation(Station arrival) {
        // Mirrors the departure finder: a null arrival gives null, otherwise arrival.getId()
        // drives the query.
        if (arrival == null) return null;

        return getRepository().query(new SearchHistorySpecificationFactory().getAllByArrivalStationIdSpecification(arrival.getId()));
    }

}
