/*
 * Stores Ticket objects in Realm through the shared base repository, supplying the configuration
 * and a TicketMapper that converts to and from TicketRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TicketRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.TicketMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Ticket;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = TicketRealm.class)
public class TicketRealmRepository extends RealmRepository<Ticket, TicketRealm>{

    /**
     * The RealmConfiguration, which in Realm picks the database file and schema, goes unchanged to
     * the base repository.
     */
    public TicketRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Ticket, TicketRealm> getMapper() {
        // A new mapper is made on each call.
        return new TicketMapper();
    }

    @Override
    public void delete(Ticket entity) {

    }
}
