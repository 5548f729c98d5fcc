/*
 * Stores Journey records in Realm and runs the journey search web call. Saves and removals handle
 * each journey's segments through a SegmentStore before the journey itself goes to the inherited
 * ObjectStore methods. searchTravel sends the query through the JourneyCaller singleton and
 * delivers the response, or a mapped error, to a Callback on the Android main thread. findAll and
 * findEmpty query a repository that getRepository builds afresh on each call.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.JourneyRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.JourneySpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.webservice.call.JourneyCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DateUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.List;

public class JourneyStore extends ObjectStore<Journey, String> {

    private static final String TAG = JourneyStore.class.getName();

    @Override
    protected Repository<Journey> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration
                .getInstance()
                .getConfiguration();
        return new JourneyRealmRepository(realmConfiguration);
    }

    /**
     * Always returns null, so no journey is ever found by key through this store.
     */
    @Override
    public Journey findById(String code) {
        return null;
    }

    @Override
    public List<Journey> findAll() {
        return getRepository().query(new JourneySpecificationFactory().getAllSpecification());
    }

    @Override
    public void addOrUpdateDeep(Journey item) {
        if (item == null) {
            Log.e(TAG, "Can not save null journey item");
            return;
        }
        // Segments are saved first. A journey with null or no segments is saved on its own.
        if (item.getSegments() != null && !item.getSegments().isEmpty()) {
            SegmentStore segmentStore = new SegmentStore();
            segmentStore.addOrUpdateDeep(item.getSegments());
        }
        addOrUpdate(item);
    }

    /**
     * Only forwards to ObjectStore.add; unlike addOrUpdateDeep, segments are not saved here.
     */
    @Override
    public void add(Journey item) {
        super.add(item);
    }

    @Override
    public void addOrUpdateDeep(List<Journey> items) {
        if (items == null) {
            Log.e(TAG, "Can not save null list of journey items");
            return;
        }
        // Segments of every journey are saved, each through its own SegmentStore, before the full
        // list goes to addOrUpdate in one call.
        for (Journey journey : items) {
            if (journey.getSegments() != null && !journey.getSegments().isEmpty()) {
                SegmentStore segmentStore = new SegmentStore();
                segmentStore.addOrUpdateDeep(journey.getSegments());
            }
        }
        addOrUpdate(items);
    }

    /**
     * Forwards to ObjectStore without touching segments. Use addOrUpdateDeep to include them.
     */
    @Override
    public void addOrUpdate(Journey item) {
        super.addOrUpdate(item);
    }

    @Override
    public void addOrUpdate(List<Journey> items) {
        super.addOrUpdate(items);
    }

    @Override
    public void remove(Journey item) {
        // Segments are removed one by one before the journey itself. A journey with null segments
        // is removed directly.
        if (item.getSegments() != null) {
            for (int i = 0; i < item.getSegments().size(); i++) {
                SegmentStore segmentStore = new SegmentStore();
                segmentStore.remove(item.getSegments().get(i));
            }
        }
        super.remove(item);
    }

    public void searchTravel(
            String departure,
            String destination,
            Date departureDate,
            final Callback<ListJourneySearchResponse> callback) {
        // Sends the language from VeldenixApplication and the departure date as a string built by
        // DateUtils. The pattern ends in a time-zone offset, and departure is passed as DateUtils'
        // third argument. Results are observed on the main thread.
        JourneyCaller.getInstance().getJourneys(
                VeldenixApplication.getLanguage(),
                departure,
                destination,
                DateUtils.dateToString(
                        departureDate,
                        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                        departure)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<ListJourneySearchResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<ListJourneySearchResponse> listJourneySearchResponseResult) {
                        // With a null callback, the result is dropped. Otherwise only the response
                        // inside the Result is passed on, tagged NETWORK.
                        if (callback != null) {
                            callback.onReceive(listJourneySearchResponseResult.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // The throwable's message is looked up in WebServiceError. Only a
                            // match whose resource is not -1 passes its message on; any other
                            // failure reaches the callback as onError(null).
                            WebServiceError webServiceError = WebServiceError.find(e.getMessage());
                            if (webServiceError != null && webServiceError.resource != -1) {
                                callback.onError(webServiceError.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Runs the "all empty" specification from JourneySpecificationFactory, which decides what
     * counts as empty.
     */
    public List<Journey> findEmpty() {
        return getRepository().query(new JourneySpecificationFactory().getAllEmptySpecification());
    }
}
