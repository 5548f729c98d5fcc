/*
 * Builds deferred Realm queries over stored search history entries. Each factory method returns an
 * anonymous RealmSpecification that captures its arguments and runs nothing until a caller passes
 * an open Realm to query, which then returns the matching RealmResults. Lookups go by the entry's
 * own id or by the id of its linked departure or arrival station.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.SearchHistoryRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class SearchHistorySpecificationFactory implements RealmSpecificationFactory<SearchHistoryRealm, String> {

    @Override
    public RealmSpecification<SearchHistoryRealm> getAllSpecification() {
        return new RealmSpecification<SearchHistoryRealm>() {
            @Override
            public RealmResults<SearchHistoryRealm> query(Realm realm) {
                return realm.where(SearchHistoryRealm.class).findAll();
            }
        };
    }

    /**
     * Matches on the id field with equalTo, so an id with no match yields empty RealmResults
     * rather than null.
     */
    public RealmSpecification<SearchHistoryRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<SearchHistoryRealm>() {
            @Override
            public RealmResults<SearchHistoryRealm> query(Realm realm) {
                return realm.where(SearchHistoryRealm.class).equalTo("id", id).findAll();
            }
        };
    }

    public RealmSpecification<SearchHistoryRealm> getAllByDepartureStationIdSpecification(final String departureStationId) {
        return new RealmSpecification<SearchHistoryRealm>() {
            @Override
            public RealmResults<SearchHistoryRealm> query(Realm realm) {
                // The dotted path follows the departureStation link and compares that station's
                // id, so one station id can return many history entries; the arrival lookup below
                // works the same way through arrivalStation.
                return realm.where(SearchHistoryRealm.class).equalTo("departureStation.id", departureStationId).findAll();
            }
        };
    }

    public RealmSpecification<SearchHistoryRealm> getAllByArrivalStationIdSpecification(final String arrivalStationId) {
        return new RealmSpecification<SearchHistoryRealm>() {
            @Override
            public RealmResults<SearchHistoryRealm> query(Realm realm) {
                return realm.where(SearchHistoryRealm.class).equalTo("arrivalStation.id", arrivalStationId).findAll();
            }
        };
    }
}
