/*
 * Persists Segment records together with their fares, on-board services, placements, train
 * perturbation and wharf information, each through its own store. A deep save stamps the segment's
 * lastUpdate with the current time in milliseconds, writes each attached child first and writes
 * the segment last. Removal deletes the same five kinds of child before the segment. Every finder
 * runs a SegmentSpecificationFactory specification on a repository created fresh from the shared
 * Realm configuration. Which segments come back, and in what order, is decided by that
 * specification.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.SegmentRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.SegmentSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.Segment;

import io.realm.RealmConfiguration;

import java.util.Calendar;
import java.util.List;

public class SegmentStore extends ObjectStore<Segment, String> {

    private static final String TAG = SegmentStore.class.getName();

    @Override
    protected Repository<Segment> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new SegmentRealmRepository(realmConfiguration);
    }

    @Override
    public Segment findById(String id) {
        List<Segment> list = getRepository().query(new SegmentSpecificationFactory().getByIdSpecification(id));
        // A null or empty result gives null; otherwise the first match wins.
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    @Override
    public void add(Segment item) {
        // add stamps lastUpdate before saving, whereas the addOrUpdate overrides below pass items
        // straight to the parent without touching it.
        item.setLastUpdate(Calendar.getInstance().getTimeInMillis());
        super.add(item);
    }

    @Override
    public void addOrUpdate(Segment item) {
        super.addOrUpdate(item);
    }

    @Override
    public void addOrUpdate(List<Segment> items) {
        super.addOrUpdate(items);
    }

    @Override
    public List<Segment> findAll() {
        return getRepository().query(new SegmentSpecificationFactory().getAllSpecification());
    }

    /**
     * These finders differ only in the specification they ask the factory for; the filter and the
     * sort order live there.
     */
    public List<Segment> findAllAsc() {
        return getRepository().query(new SegmentSpecificationFactory().getAllAscendingSpecification());
    }

    public List<Segment> findNext() {
        return getRepository().query(new SegmentSpecificationFactory().getAllNextAscendingSpecification());
    }

    public List<Segment> findCancelled() {
        return getRepository().query(new SegmentSpecificationFactory().getAllCancelledSpecification());
    }

    public List<Segment> findPast() {
        return getRepository().query(new SegmentSpecificationFactory().getAllPastSpecification());
    }

    public List<Segment> findPast2Month() {
        return getRepository().query(new SegmentSpecificationFactory().getAllPast2MonthSpecification());
    }

    @Override
    public void addOrUpdateDeep(Segment item) {
        if (item == null) {
            Log.e(TAG, "Can not save null segment item");
            return;
        }

        // lastUpdate takes Calendar.getInstance().getTimeInMillis(), the current time in ms since
        // the epoch.
        item.setLastUpdate(Calendar.getInstance().getTimeInMillis());

        if (item.getFares() != null && !item.getFares().isEmpty()) {
            // Fare ids are scoped to their segment
            for (Fare fare : item.getFares()) {
                // For a segment with id "S1" and fare code "ECO", the fare id becomes "S1_ECO", so
                // one fare code on two segments gives two separate fares.
                fare.setId(item.getId() + "_" + fare.getFareCode());
            }
            // Fares, services and placements are skipped when empty as well as when null; the two
            // single children are skipped only when null.
            new FareStore().addOrUpdateDeep(item.getFares());
        }

        if (item.getOnBoardServices() != null && !item.getOnBoardServices().isEmpty()) {
            new OnBoardServiceStore().addOrUpdateDeep(item.getOnBoardServices());
        }

        if (item.getPlacements() != null && !item.getPlacements().isEmpty()) {
            new PlacementStore().addOrUpdateDeep(item.getPlacements());
        }

        if (item.getTrainPerturbation() != null) {
            new TrainPerturbationStore().addOrUpdateDeep(item.getTrainPerturbation());
        }

        if (item.getWharfInformation() != null) {
            new WharfInformationStore().addOrUpdateDeep(item.getWharfInformation());
        }

        // The segment is written only after all of its children have been saved.
        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<Segment> items) {
        if (items == null) {
            Log.e(TAG, "Can not save null list of segment items");
            return;
        }

        for (Segment segment : items) {
            // Each segment gets its own timestamp from a new Calendar, so segments in one list may
            // differ slightly.
            segment.setLastUpdate(Calendar.getInstance().getTimeInMillis());

            if (segment.getFares() != null && !segment.getFares().isEmpty()) {
                for (Fare fare : segment.getFares()) {
                    // Uses the same segment-scoped fare id as the single-item save, e.g. "S1" with
                    // "ECO" gives "S1_ECO".
                    fare.setId(segment.getId() + "_" + fare.getFareCode());
                }
                new FareStore().addOrUpdateDeep(segment.getFares());
            }

            if (segment.getOnBoardServices() != null && !segment.getOnBoardServices().isEmpty()) {
                new OnBoardServiceStore().addOrUpdateDeep(segment.getOnBoardServices());
            }

            if (segment.getPlacements() != null && !segment.getPlacements().isEmpty()) {
                new PlacementStore().addOrUpdateDeep(segment.getPlacements());
            }

            if (segment.getTrainPerturbation() != null) {
                new TrainPerturbationStore().addOrUpdateDeep(segment.getTrainPerturbation());
            }

            if (segment.getWharfInformation() != null) {
                new WharfInformationStore().addOrUpdateDeep(segment.getWharfInformation());
            }
        }

        // All segments go to storage in one addOrUpdate call, after every child set has been
        // saved.
        addOrUpdate(items);
    }

    @Override
    public void remove(Segment item) {
        // Children are removed before super.remove. Here empty lists need no guard, because the
        // loops simply run zero times.
        if (item.getOnBoardServices() != null) {
            for (int i = 0; i < item.getOnBoardServices().size(); i++) {
                new OnBoardServiceStore().remove(item.getOnBoardServices().get(i));
            }
        }
        if (item.getTrainPerturbation() != null) {
            new TrainPerturbationStore().remove(item.getTrainPerturbation());
        }
        if (item.getFares() != null) {
            for (int i = 0; i < item.getFares().size(); i++) {
                new FareStore().remove(item.getFares().get(i));
            }
        }
        if (item.getWharfInformation() != null) {
            new WharfInformationStore().remove(item.getWharfInformation());
        }
        if (item.getPlacements() != null) {
            for (int i = 0; i < item.getPlacements().size(); i++) {
                new PlacementStore().remove(item.getPlacements().get(i));
            }
        }

        super.remove(item);
    }

}
