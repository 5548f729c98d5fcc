/*
 * Requests a train's disruption from the web service, stores it in the local Realm database and
 * hands the stored copy to the callback. For a fresh answer, fetch maps and deep-saves the
 * perturbation. The flatMap step then reads it back by the id that TrainPerturbation.generateId
 * builds from the response's date and train number. Because of this read-back, a cached answer is
 * served from what an earlier fresh answer stored. A fresh answer with no stored match becomes a
 * NoSuchElementException, which onError turns into a null NETWORK result. Other errors reach the
 * callback as a WebServiceError message or null.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.TrainPerturbationRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.TrainPerturbationSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;
import com.veldenix.TGVVeldenix.backend.webservice.call.InformationCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.TrainDisruptionResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.TrainPerturbationJsonMapper;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TimeZone;

public class TrainPerturbationStore extends ObjectStore<TrainPerturbation, String> {

    @Override
    protected Repository<TrainPerturbation> getRepository(){
        RealmConfiguration configuration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new TrainPerturbationRealmRepository(configuration);
    }

    @Override
    public TrainPerturbation findById(String id) {
        // Returns the first match for the id, or null when the query returns null or an empty
        // list.
        List<TrainPerturbation> results = getRepository().query(new TrainPerturbationSpecificationFactory().getByIdSpecification(id));
        if(results != null && results.size() > 0){
            return results.get(0);
        }
        return null;
    }

    @Override
    public List<TrainPerturbation> findAll() {
        return getRepository().query(new TrainPerturbationSpecificationFactory().getAllSpecification());
    }

    /**
     * A null response, a null perturbation or a null mapping result writes nothing, yet the
     * elapsed time is logged in every case. The save goes through the base addOrUpdateDeep,
     * because this class does not override it.
     */
    private void fetch(TrainDisruptionResponse response){

        DebugTimer timer = new DebugTimer();
        timer.start();

        if(response != null && response.trainPerturbation != null){
            TrainPerturbationJsonMapper mapper = new TrainPerturbationJsonMapper();
            TrainPerturbation result = mapper.map(response.trainPerturbation);
            if(result != null){
                addOrUpdateDeep(result);
            }
        }

        timer.stop();
        Log.d("Insign", "Time for fetching train perturbation -> " + timer.duration() + " ms");
    }

    public void requestTrainPerturbation(String train, String departure, String destination, Date date, final Callback<TrainPerturbation> callback){

        // format date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        // Example: an instant at 09:30 UTC gives the time part 10:30:00+0100 in winter and
        // 11:30:00+0200 in summer, because Paris is UTC+1, then UTC+2. Locale.US keeps the digits
        // ASCII.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        // A null date leaves the string null, and that null is passed on to getTrainDisruption.
        String veldenixDate = null;
        if(date != null)
           veldenixDate = dateFormat.format(date);

        InformationCaller.getInstance().getTrainDisruption(VeldenixApplication.getLanguage(), train, departure, destination, veldenixDate)
                .flatMap(new Function<Result<TrainDisruptionResponse>, SingleSource<TrainPerturbation>>() {
                    @Override
                    public SingleSource<TrainPerturbation> apply(@NonNull Result<TrainDisruptionResponse> responseResult) throws Exception {
                        // in case data have not been loaded from cache
                        if(responseResult != null && !responseResult.isCached()){
                            // save data on db
                            fetch(responseResult.getResponse());
                        }
                        // Stays null when the Result, its response or the perturbation in it is
                        // missing.
                        TrainPerturbation result = null;
                        // fetch data on db
                        if(responseResult != null && responseResult.getResponse() != null && responseResult.getResponse().trainPerturbation != null) {
                            // The id is rebuilt from the response fields, so the lookup finds the
                            // saved record only when generateId gives the same id the stored
                            // object carries.
                            String id = TrainPerturbation.generateId(responseResult.getResponse().trainPerturbation.date, responseResult.getResponse().trainPerturbation.trainNumber);
                            result = findById(id);
                        }
                        // A fresh answer without the perturbation gives an empty result. An unchanged
                        // (cached) answer still ends in an error, so the caller keeps what it has.
                        if(result == null && !responseResult.isCached()){
                            return Single.error(new NoSuchElementException());
                        }
                        return Single.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TrainPerturbation>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull TrainPerturbation result) {
                        // return result to callback
                        if(callback != null){
                            callback.onReceive(result, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // return error to callback
                        if(callback != null){
                            // The flatMap step raises NoSuchElementException for a fresh answer
                            // with nothing stored. Any NoSuchElementException reaches the callback
                            // as a null NETWORK result, not as an error.
                            if(e instanceof NoSuchElementException){
                                callback.onReceive(null, Callback.From.NETWORK);
                                return;
                            }
                            // Only an entry found by the message whose resource is not -1 yields a
                            // message; any other case reports null.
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
