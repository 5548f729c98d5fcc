/*
 * Builds deferred Realm queries over stored tickets, returning either all tickets or those of one
 * passenger. Each is an anonymous RealmSpecification that runs later against a caller-supplied
 * Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.TicketRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class TicketSpecificationFactory implements RealmSpecificationFactory<TicketRealm, String> {

    @Override
    public RealmSpecification<TicketRealm> getAllSpecification() {
        return new RealmSpecification<TicketRealm>() {
            @Override
            public RealmResults<TicketRealm> query(Realm realm) {
                return realm.where(TicketRealm.class).findAll();
            }
        };
    }

    public RealmSpecification<TicketRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<TicketRealm>() {
            @Override
            public RealmResults<TicketRealm> query(Realm realm) {
                // The id argument is compared with passengerId, not a ticket id, so this can
                // return several tickets for one passenger, or none.
                return realm.where(TicketRealm.class).equalTo("passengerId", id).findAll();
            }
        };
    }

}
