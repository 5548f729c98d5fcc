/*
 * Requests a train's platform information at a station, stores it in the local Realm database and
 * hands the stored copy to the callback. For a fresh answer, fetch maps and deep-saves the
 * information. The flatMap step then reads it back by the id that WharfInformation.generateId
 * builds from the station code and train number. A cached answer skips the save and reads what an
 * earlier fresh answer stored. A fresh answer with no stored match becomes a
 * NoSuchElementException. That exception, and an AlreadyExistException from upstream, give the
 * callback a null NETWORK result; other errors become a WebServiceError message or null.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.WharfInformationRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.WharfInformationSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.WharfInformation;
import com.veldenix.TGVVeldenix.backend.webservice.call.InformationCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.TrainWharfResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.WharfInformationJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.AlreadyExistException;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DebugTimer;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.NoSuchElementException;

public class WharfInformationStore extends ObjectStore<WharfInformation, String> {


    @Override
    protected Repository<WharfInformation> getRepository(){
        RealmConfiguration configuration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new WharfInformationRealmRepository(configuration);
    }

    @Override
    public WharfInformation findById(String id) {
        // Returns the first match for the id, or null when the query returns null or an empty
        // list.
        List<WharfInformation> results = getRepository().query(new WharfInformationSpecificationFactory().getByIdSpecification(id));
        if(results != null && results.size() > 0){
            return results.get(0);
        }
        return null;
    }

    @Override
    public List<WharfInformation> findAll() {
        return getRepository().query(new WharfInformationSpecificationFactory().getAllSpecification());
    }

    /**
     * A null response, null wharf information or a null mapping result writes nothing, but the
     * time is still logged. The deep save uses the base addOrUpdateDeep, because this class does
     * not override it.
     */
    private void fetch(TrainWharfResponse response){

        DebugTimer timer = new DebugTimer();
        timer.start();

        if(response != null && response.wharfInformation != null){
            WharfInformationJsonMapper mapper = new WharfInformationJsonMapper();
            WharfInformation result = mapper.map(response.wharfInformation);
            if(result != null){
                addOrUpdateDeep(result);
            }
        }

        timer.stop();
        Log.d("Insign", "Time for fetching wharf information -> " + timer.duration() + " ms");
    }

    /**
     * The language is passed unchanged, and the train and station strings go to getTrainWharf as
     * given.
     */
    public void requestWharfInformation(String train, String station, final Callback<WharfInformation> callback){
        InformationCaller.getInstance().getTrainWharf(VeldenixApplication.getLanguage(), train, station)
                .flatMap(new Function<Result<TrainWharfResponse>, SingleSource<WharfInformation>>() {
                    @Override
                    public SingleSource<WharfInformation> apply(@NonNull Result<TrainWharfResponse> responseResult) throws Exception {
                        // in case data have not been loaded from cache
                        if(responseResult != null && !responseResult.isCached()){
                            // save data on db
                            fetch(responseResult.getResponse());
                        }
                        // Stays null when the Result, its response or the wharf information in it
                        // is missing.
                        WharfInformation result = null;
                        // fetch data on db
                        if(responseResult != null && responseResult.getResponse() != null && responseResult.getResponse().wharfInformation != null) {
                            // The lookup finds the saved record only when generateId, built from
                            // the response's station code and train number, gives the same id the
                            // stored object carries.
                            String id = WharfInformation.generateId(responseResult.getResponse().wharfInformation.stationCode, responseResult.getResponse().wharfInformation.trainNumber);
                            result = findById(id);
                        }
                        // A fresh answer without the platform gives an empty result. An unchanged
                        // (cached) answer still ends in an error, so the caller keeps what it has.
                        if(result == null && !responseResult.isCached()){
                            return Single.error(new NoSuchElementException());
                        }
                        return Single.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WharfInformation>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull WharfInformation result) {
                        // return result to callback
                        if(callback != null){
                            callback.onReceive(result, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // This class never throws AlreadyExistException, so it arrives from the
                        // upstream call. Like the NoSuchElementException raised in flatMap, it
                        // ends as a null NETWORK result instead of an error.
                        if(callback != null){
                            // if information have already been fetched, or the answer has none,
                            // return null value
                            if(e instanceof AlreadyExistException || e instanceof NoSuchElementException){
                                callback.onReceive(null, Callback.From.NETWORK);
                            }
                            // if not, return error
                            else {
                                // Only an entry found by the message whose resource is not -1
                                // yields a message; any other case reports null to the callback.
                                WebServiceError error = WebServiceError.find(e.getMessage());
                                if(error != null && error.resource != -1){
                                    callback.onError(error.getMessage());
                                }
                                else{
                                    callback.onError(null);
                                }
                            }
                        }
                    }
                });
    }
}
