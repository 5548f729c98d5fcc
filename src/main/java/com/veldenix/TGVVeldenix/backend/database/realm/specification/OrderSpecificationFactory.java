/*
 * Builds specifications over OrderRealm for the order repository's reads and deletes. The filters
 * cover all orders, a given id, a given PNR reference, orders reached through a segment id, orders
 * with no journeys, and orders flagged as loyalty. Each specification runs its query only when a
 * repository passes in an open Realm. The RealmRepository then maps or deletes whatever the query
 * returns.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.OrderRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.specification.Specification;

import io.realm.Realm;
import io.realm.RealmResults;

public class OrderSpecificationFactory implements RealmSpecificationFactory<OrderRealm, String> {
    @Override
    public RealmSpecification<OrderRealm> getAllSpecification() {
        return new RealmSpecification<OrderRealm>() {
            @Override
            public RealmResults<OrderRealm> query(Realm realm) {
                return realm.where(OrderRealm.class).findAll();
            }
        };
    }

    public RealmSpecification<OrderRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<OrderRealm>() {
            @Override
            public RealmResults<OrderRealm> query(Realm realm) {
                return realm.where(OrderRealm.class).equalTo("id", id).findAll();
            }
        };
    }

    /**
     * The dotted path is a link query. An order matches if any of its journeys has any segment
     * with this id, for example an order with journeys A and B where only B holds the segment. An
     * order is listed once, however many of its segments match.
     */
    public RealmSpecification<OrderRealm> getBySegmentSpecification(final String segmentId) {
        return new RealmSpecification<OrderRealm>() {
            @Override
            public RealmResults<OrderRealm> query(Realm realm) {
                return realm.where(OrderRealm.class).equalTo("journeys.segments.id", segmentId).findAll();
            }
        };
    }

    /**
     * Matches the pnrReference field exactly; more than one order may share a reference and all
     * are returned.
     */
    public RealmSpecification<OrderRealm> getByPnrSpecification(final String pnr) {
        return new RealmSpecification<OrderRealm>() {
            @Override
            public RealmResults<OrderRealm> query(Realm realm) {
                return realm.where(OrderRealm.class).equalTo("pnrReference", pnr).findAll();
            }
        };
    }

    /**
     * Selects orders whose journeys list has no elements. The plain Specification return type
     * still carries a RealmSpecification, which the repository casts back.
     */
    public Specification getAllEmptySpecification() {
        return new RealmSpecification<OrderRealm>() {
            @Override
            public RealmResults<OrderRealm> query(Realm realm) {
                return realm.where(OrderRealm.class).isEmpty("journeys").findAll();
            }
        };
    }

    /**
     * Selects orders whose boolean loyalty field is true; orders with it false are left out.
     */
    public Specification getByLoyaltySpecification() {
        return new RealmSpecification<OrderRealm>() {
            @Override
            public RealmResults<OrderRealm> query(Realm realm) {
                return realm.where(OrderRealm.class).equalTo("loyalty", true).findAll();
            }
        };
    }
}
