/*
 * Saves tickets together with the objects they reference, and reads them back from the Realm
 * database. Each deep save writes a ticket's segments, amount and payment mean through their own
 * stores before the ticket itself. The list overload writes the children of every ticket first and
 * then all tickets in one addOrUpdate call.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.TicketRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.TicketSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Ticket;

import io.realm.RealmConfiguration;

import java.util.List;

public class TicketStore extends ObjectStore<Ticket, String> {

    private static final String TAG = TicketStore.class.getCanonicalName();

    @Override
    protected Repository<Ticket> getRepository(){
        RealmConfiguration configuration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new TicketRealmRepository(configuration);
    }

    @Override
    public List<Ticket> findAll() {
        return getRepository().query(new TicketSpecificationFactory().getAllSpecification());
    }

    @Override
    public void addOrUpdateDeep(Ticket item) {
        // A null ticket is logged and skipped, so neither the ticket nor any child object is
        // written.
        if(item == null){
            Log.e(TAG, "Can not save null ticket item");
            return;
        }
        //save segments
        if(item.getSegments() != null && !item.getSegments().isEmpty()) {
            // Segments are written only when the list is present and non-empty; an empty list
            // writes no segments, but the ticket is still saved.
            new SegmentStore().addOrUpdateDeep(item.getSegments());
        }
        if(item.getAmount() != null) {
            //save amount
            new AmountStore().addOrUpdateDeep(item.getAmount());
        }
        //payment mean
        if(item.getPaymentMean() != null) {
            new PaymentMeanStore().addOrUpdateDeep(item.getPaymentMean());
        }
        //save ticket
        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<Ticket> items) {
        // A null list is logged and nothing is written. An empty list skips the loop and passes
        // the empty list to addOrUpdate.
        if(items == null){
            Log.e(TAG, "Can not save null list of ticket items");
            return;
        }
        // New SegmentStore, AmountStore and PaymentMeanStore objects are created for every ticket
        // in the loop.
        for (Ticket item : items) {
            //save segments
            if(item.getSegments() != null && !item.getSegments().isEmpty()) {
                new SegmentStore().addOrUpdateDeep(item.getSegments());
            }
            if(item.getAmount() != null) {
                //save amount
                new AmountStore().addOrUpdateDeep(item.getAmount());
            }
            //payment mean
            if(item.getPaymentMean() != null) {
                new PaymentMeanStore().addOrUpdateDeep(item.getPaymentMean());
            }
        }
        //save ticket
        addOrUpdate(items);
    }
    
}
