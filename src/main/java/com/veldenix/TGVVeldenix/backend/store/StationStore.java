/*
 * Keeps stations in the local Realm database and loads station data from the web service. Each
 * read builds a fresh repository from the shared Realm configuration and queries it through a
 * specification. retrieveStations reads the database on a new thread and hands that list to the
 * callback tagged DATABASE. It then calls requestStations, which stores a fresh network answer and
 * hands the callback the re-read database list tagged NETWORK. The services and trainboard
 * requests only map the network answer and store nothing. Every callback in this class runs on the
 * Android main thread, and each error reaches it as a WebServiceError message or null.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.StationRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.StationSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Information;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.model.Trainboard;
import com.veldenix.TGVVeldenix.backend.webservice.call.InformationCaller;
import com.veldenix.TGVVeldenix.backend.webservice.call.StationCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RStation;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationServiceResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationTrainBoardResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.station.ListStationResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.StationInformationJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.StationJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.StationTrainboardJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.DebugTimer;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Store of stations keyed by String ids; the ObjectStore base supplies addOrUpdate, which fetch
 * uses to write.
 */
public class StationStore extends ObjectStore<Station, String> {

    @Override
    protected Repository<Station> getRepository(){
        // A new repository object is built on every call, so each query below gets its own
        // repository over the same configuration from the RealmCustomConfiguration singleton.
        RealmConfiguration configuration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new StationRealmRepository(configuration);
    }

    @Override
    public Station findById(String id) {
        // Returns the first match of the id specification; a null or empty result gives null, and
        // any further matches are ignored.
        List<Station> results = getRepository().query(new StationSpecificationFactory().getByIdSpecification(id));
        if(results != null && results.size() > 0){
            return results.get(0);
        }
        return null;
    }

    @Override
    public List<Station> findAll() {
        // Both retrieveStations and requestStations hand this list to the callback, so the NETWORK
        // result is the merged table, not the raw response.
        return getRepository().query(new StationSpecificationFactory().getAllSpecification());
    }

    public Station findByIdAndLabel(String id, String label) {
        // Same first-match-or-null rule as findById, with the label as a second condition.
        List<Station> results = getRepository().query(new StationSpecificationFactory().getByIdAndLabelSpecification(id, label));
        if(results != null && results.size() > 0){
            return results.get(0);
        }
        return null;
    }

    public List<Station> findAllByLabel(String label) {
        return getRepository().query(new StationSpecificationFactory().getByLabelSpecification(label));
    }

    /**
     * Maps every station of a list response and writes the whole list in one addOrUpdate call. A
     * null response or a null station list writes nothing, but the elapsed time is still logged
     * under the tag Insign.
     */
    private void fetch(ListStationResponse response){

        DebugTimer timer = new DebugTimer();
        timer.start();

        if(response != null && response.stations != null){
            StationJsonMapper mapper = new StationJsonMapper();
            List<Station> results = new ArrayList<>();
            for (RStation station : response.stations) {
                results.add(mapper.map(station));
            }
            // The shallow addOrUpdate is used here, while the fetch methods of the perturbation
            // and wharf stores call addOrUpdateDeep.
            addOrUpdate(results);
        }

        timer.stop();
        Log.d("Insign", "Time for fetching stations -> " + timer.duration() + " ms");
    }

    /**
     * The language is lower-cased for this call only; the other requests in this class pass it
     * unchanged. In flatMap a fresh answer is written first and the whole table is then read back.
     * A cached answer or a null Result skips the write and only reads back, so it relies on what
     * an earlier fresh answer stored.
     */
    private void requestStations(final ObjectStore.Callback<List<Station>> callback){
        StationCaller.getInstance().getStations(VeldenixApplication.getLanguage().toLowerCase())
                .flatMap(new Function<Result<ListStationResponse>, SingleSource<List<Station>>>() {
                    @Override
                    public SingleSource<List<Station>> apply(@NonNull Result<ListStationResponse> responseResult) throws Exception {
                        // in case data have not been loaded from cache
                        if(responseResult != null && !responseResult.isCached()){
                            // save data on db
                            fetch(responseResult.getResponse());
                        }
                        // fetch data on db
                        return Single.just(findAll());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Station>>() {
                    // The Disposable is not kept, so nothing here can cancel the request once it
                    // has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Station> result) {

                        // return result to callback
                        if(callback != null){
                            callback.onReceive(result, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // return error to callback
                        if(callback != null){
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            // Only an entry found by the message whose resource is not -1 yields a
                            // message; when find returns null, or an entry with resource -1, the
                            // callback gets null.
                            if(error != null && error.resource != -1){
                                callback.onError(error.getMessage());
                            }
                            else{
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Two-phase load. The callback can be called twice per call: once with the stored stations and
     * once with the network list or an error. The database read runs on a newly created thread,
     * and its result is delivered on the main thread.
     */
    public void retrieveStations(final ObjectStore.Callback<List<Station>> callback){

        Single.create(new SingleOnSubscribe<List<Station>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Station>> e) throws Exception {
                // retrieve from db
                List<Station> results = findAll();
                e.onSuccess(results);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Station>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Station> result) {

                        // return result from db to callback
                        if(callback != null){
                            // The database list is delivered before requestStations starts, so the
                            // callback sees DATABASE first and NETWORK second. If the network step
                            // fails, the callback gets the database list and then onError.
                            callback.onReceive(result, Callback.From.DATABASE);
                        }

                        // trigger network call
                        requestStations(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error here comes from the database read, so requestStations is never
                        // started; the error goes through the same WebServiceError lookup as
                        // network errors.
                        if(callback != null){
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if(error != null && error.resource != -1){
                                callback.onError(error.getMessage());
                            }
                            else{
                                callback.onError(null);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches service information for one station code and passes it on straight from the mapped
     * response. Nothing is written to the database, and a cached answer is handled the same way as
     * a fresh one.
     */
    public void requestStationServices(String stationCode, final ObjectStore.Callback<Information> callback){
        InformationCaller.getInstance().getStationServices(VeldenixApplication.getLanguage(), stationCode)
                .flatMap(new Function<Result<StationServiceResponse>, SingleSource<Information>>() {
                    @Override
                    public SingleSource<Information> apply(@NonNull Result<StationServiceResponse> result) throws Exception {

                        // map data
                        StationServiceResponse response = result.getResponse();
                        StationInformationJsonMapper mapper = new StationInformationJsonMapper();
                        Information information = mapper.map(response);
                        // The linked station is read from the local table by the code in the
                        // response, so it is null when the station list has not been stored yet. A
                        // null response makes this step throw, and the exception goes to onError.
                        information.setStation(findById(response.stationCode));

                        return Single.just(information);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Information>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Information result) {

                        // return result to callback
                        if(callback != null){
                            callback.onReceive(result, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // return error to callback
                        if(callback != null){
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if(error != null && error.resource != -1){
                                callback.onError(error.getMessage());
                            }
                            else{
                                callback.onError(null);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the departure board for one station at the given time. The date is turned into a
     * string by DateUtils with the shown pattern and the FR argument, and the fixed "dep" argument
     * is passed through unchanged.
     */
    public void requestStationTrainboard(String stationCode, Date dateTime, final ObjectStore.Callback<Trainboard> callback){
        InformationCaller.getInstance()
                .getStationTrainBoard(VeldenixApplication.getLanguage(), stationCode,
                        DateUtils.dateToString(dateTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "FR"),
                        "dep")
                .flatMap(new Function<Result<StationTrainBoardResponse>, SingleSource<Trainboard>>() {
                    @Override
                    public SingleSource<Trainboard> apply(@NonNull Result<StationTrainBoardResponse> result) throws Exception {

                        // map data
                        StationTrainBoardResponse response = result.getResponse();
                        StationTrainboardJsonMapper mapper = new StationTrainboardJsonMapper();
                        // As with station services, the board goes to the callback without being
                        // stored, and the cached flag of the Result is not checked.
                        Trainboard trainboard = mapper.map(response);

                        return Single.just(trainboard);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Trainboard>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Trainboard result) {

                        // return result to callback
                        if(callback != null){
                            callback.onReceive(result, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // return error to callback
                        if(callback != null){
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if(error != null && error.resource != -1){
                                callback.onError(error.getMessage());
                            }
                            else{
                                callback.onError(null);
                            }
                        }
                    }
                });
    }
}
