/*
 * Hands the listener at most the first three segments returned by SegmentStore.findNext. The call
 * is synchronous and the listener is invoked before it returns. The Realm configuration and
 * repository helpers build a segment repository over the shared RealmCustomConfiguration.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.SegmentRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;

import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class HomeInteractorImpl implements HomeInteractor {

    RealmConfiguration getConfig(){
        return RealmCustomConfiguration.getInstance().getConfiguration();
    }

    Repository<Segment> getSegmentRepository(){
        return new SegmentRealmRepository(getConfig());
    }

    @Override
    public void getNextTravels(OnRetrievedTravelsListener listener) {
        List<Segment> segments = new SegmentStore().findNext();
        List<Segment> nextSegments = new ArrayList<>();
        // Stops at three or at the list's end: five segments give the first three, two give both,
        // and none give an empty list.
        for (int i=0; i<3 && i<segments.size(); i++) {
            nextSegments.add(segments.get(i));
        }
        listener.onSuccess(nextSegments);
    }
}
