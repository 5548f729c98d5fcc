/*
 * Builds deferred Realm queries over stored stations: lookups by id, by label text and by the
 * station's connections, each returned as an anonymous RealmSpecification that runs later with a
 * caller-supplied Realm. Label searches either strip accents and match case-insensitively against
 * labelNormalized, or match the raw label field case-insensitively. The two single-connection
 * queries use findAllSortedAsync, so their results may still be loading when query returns, while
 * every other query here loads synchronously.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.StationRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StationSpecificationFactory implements RealmSpecificationFactory<StationRealm, String> {

    @Override
    public RealmSpecification<StationRealm> getAllSpecification() {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                return realm.where(StationRealm.class).findAll();
            }
        };
    }

    public RealmSpecification<StationRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                return realm.where(StationRealm.class).equalTo("id", id).findAll();
            }
        };
    }

    public RealmSpecification<StationRealm> getByLabelSpecification(final String label) {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                // StringUtils.stripAccents turns "Évry" into "Evry", and contains with
                // Case.INSENSITIVE then matches any station whose labelNormalized includes "evry"
                // anywhere, so a short label can return many stations.
                return realm.where(StationRealm.class).contains("labelNormalized", StringUtils.stripAccents(label), Case.INSENSITIVE).findAll();
            }
        };
    }

    /**
     * id must match exactly. Accents are stripped from label before it is compared with
     * labelNormalized, as in getByLabelSpecification.
     */
    public RealmSpecification<StationRealm> getByIdAndLabelSpecification(final String id, final String label) {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                // The chained conditions combine with AND, so a station with this id is returned
                // only if its normalized label also contains the text.
                return realm.where(StationRealm.class).equalTo("id", id).contains("labelNormalized", StringUtils.stripAccents(label), Case.INSENSITIVE).findAll();
            }
        };
    }

    public RealmSpecification<StationRealm> getByIdWithConnectionSpecification(final String id, final String connectionStationId) {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                // Unlike the other id lookups, id is matched here as a case-insensitive substring,
                // and connectionStationId must equal the value of one entry in connections.
                return realm.where(StationRealm.class).contains("id", id, Case.INSENSITIVE)
                        .equalTo("connections.value", connectionStationId)
                        .findAllSortedAsync("label", Sort.ASCENDING);
            }
        };
    }

    public RealmSpecification<StationRealm> getByLabelWithConnectionSpecification(final String s, final String connectionStationId) {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                // Here the connection id is matched with contains, so any connections value that
                // includes connectionStationId as a substring counts.
                return realm.where(StationRealm.class).contains("label", s, Case.INSENSITIVE)
                        .contains("connections.value", connectionStationId)
                        .findAllSortedAsync("label", Sort.ASCENDING);
            }
        };
    }

    public RealmSpecification<StationRealm> getByLabelWithConnectionsSpecification(final String label, final List<String> connections) {
        return new RealmSpecification<StationRealm>() {
            @Override
            public RealmResults<StationRealm> query(Realm realm) {
                RealmQuery<StationRealm> query = realm.where(StationRealm.class).contains("label", label, Case.INSENSITIVE).beginGroup();

                // Builds label contains X AND (id == c0 OR id == c1 ...), inserting or() only
                // before the second and later conditions; for ["A","B"] the group becomes equalTo
                // A, or, equalTo B.
                for (int i = 0; i < connections.size(); i++) {
                    if (i > 0)
                        query = query.or();

                    query = query.equalTo("id", connections.get(i));
                }

                return query.endGroup().findAllSorted("label", Sort.ASCENDING);

            }
        };
    }
}
