/*
 * Builds deferred Realm queries over stored travel segments, mostly filtering and sorting on
 * departureDate and the isCancelled flag. Each method returns an anonymous RealmSpecification, and
 * the current time is read inside query, so the "now" boundary is fixed when the query runs, not
 * when the specification is created. The upcoming queries drop cancelled segments, the past
 * queries keep them, and getAllCancelledSpecification returns only cancelled ones.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.SegmentRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.specification.Specification;
import com.veldenix.TGVVeldenix.util.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

public class SegmentSpecificationFactory implements RealmSpecificationFactory<SegmentRealm, String> {

    @Override
    public RealmSpecification<SegmentRealm> getAllSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                return realm.where(SegmentRealm.class).findAll();
            }
        };
    }

    public RealmSpecification<SegmentRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                return realm.where(SegmentRealm.class).equalTo("id", id).findAll();
            }
        };
    }

    public RealmSpecification<SegmentRealm> getAllNextAscendingSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                // Read at query time; a segment whose departureDate equals this instant exactly
                // counts as neither upcoming nor past, because both bounds are strict.
                Date today = new Date();
                // notEqualTo true keeps every segment not flagged cancelled, and greaterThan keeps
                // only departures after now, earliest first.
                return realm.where(SegmentRealm.class)
                        .notEqualTo("isCancelled", true)
                        .greaterThan("departureDate", today)
                        .findAllSorted("departureDate", Sort.ASCENDING);
            }
        };
    }

    public RealmSpecification<SegmentRealm> getAllNextDescendingSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                Date today = new Date();
                // Same filter as the ascending variant but latest departure first, so index 0 is
                // the furthest upcoming segment.
                return realm.where(SegmentRealm.class).notEqualTo("isCancelled", true)
                        .greaterThan("departureDate", today)
                        .findAllSorted("departureDate", Sort.DESCENDING);
            }
        };
    }

    public RealmSpecification<SegmentRealm> getAllPastSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                Date today = new Date();
                // There is no isCancelled filter here, so cancelled segments that already departed
                // appear as well, most recent first.
                return realm.where(SegmentRealm.class)
                        .lessThan("departureDate", today)
                        .findAllSorted("departureDate", Sort.DESCENDING);
            }
        };
    }

    public RealmSpecification<SegmentRealm> getAllPast2MonthSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                // The cutoff is DateUtils.addDay applied to now with -60; lessThan keeps only
                // segments departing before that cutoff, not those lying between it and now.
                Date today = DateUtils.addDay(new Date(), -60);
                return realm.where(SegmentRealm.class)
                        .lessThan("departureDate", today)
                        .findAllSorted("departureDate", Sort.DESCENDING);
            }
        };
    }

    public RealmSpecification<SegmentRealm> getAllCancelledSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                // Only flagged segments are returned, newest departure first, whether they lie in
                // the past or the future.
                return realm.where(SegmentRealm.class).equalTo("isCancelled", true).findAllSorted("departureDate",Sort.DESCENDING);
            }
        };
    }

    /**
     * Returns every segment, including cancelled ones, earliest departure first; the method is
     * declared with the wider Specification return type rather than RealmSpecification.
     */
    public Specification getAllAscendingSpecification() {
        return new RealmSpecification<SegmentRealm>() {
            @Override
            public RealmResults<SegmentRealm> query(Realm realm) {
                return realm.where(SegmentRealm.class).findAllSorted("departureDate",Sort.ASCENDING);
            }
        };
    }
}
