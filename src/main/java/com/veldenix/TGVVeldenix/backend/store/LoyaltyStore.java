/*
 * Wraps the loyalty web calls and persists Journey records in Realm. postAuth, getInfos and
 * getOrders each start one LoyaltyCaller request with the current language and observe it on the
 * Android main thread. Each passes the response, or a mapped WebServiceError message, to a
 * Callback tagged NETWORK. The Journey side mirrors JourneyStore: the repository is rebuilt from
 * the shared RealmCustomConfiguration on each call, findById always returns null, and deep saves
 * store segments through SegmentStore before the journeys. Tokens passed to getInfos and getOrders
 * are forwarded as given and not kept here.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.JourneyRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.JourneySpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.webservice.call.LoyaltyCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyInfosResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyOrdersResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.realm.RealmConfiguration;

import java.util.List;

public class LoyaltyStore extends ObjectStore<Journey, String> {

    private static final String TAG = LoyaltyStore.class.getName();

    /**
     * Builds the same repository type from the same configuration as JourneyStore.
     */
    @Override
    protected Repository<Journey> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration
                .getInstance()
                .getConfiguration();
        return new JourneyRealmRepository(realmConfiguration);
    }

    @Override
    public Journey findById(String code) {
        return null;
    }

    @Override
    public List<Journey> findAll() {
        return getRepository().query(new JourneySpecificationFactory().getAllSpecification());
    }

    /**
     * Sends the loyalty number, password and encrypted password with the current language. The
     * response or mapped error reaches the callback on the main thread.
     */
    public void postAuth(String loyaltyNumber, String password, String encryptedPassword, final Callback<LoyaltyAuthResponse> callback) {
        LoyaltyCaller.getInstance().postAuth(
                VeldenixApplication.getLanguage(),
                loyaltyNumber,
                password,
                encryptedPassword
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<LoyaltyAuthResponse>>() {
                    // The Disposable is discarded, so an auth request in flight cannot be
                    // cancelled from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<LoyaltyAuthResponse> loyaltyAuthResponse) {
                        if (callback != null) {
                            // Only the response inside the Result is passed on, and nothing is
                            // delivered when the callback is null.
                            callback.onReceive(loyaltyAuthResponse.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // A WebServiceError found from the exception message, with resource
                            // not equal to -1, gives its message. Every other failure reaches the
                            // callback as onError(null).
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
     * Fetches loyalty information for the given token, ending in one NETWORK delivery or one
     * onError, both on the main thread.
     */
    public void getInfos(String token, final Callback<LoyaltyInfosResponse> callback) {
        LoyaltyCaller.getInstance().getInfos(
                VeldenixApplication.getLanguage(),
                token
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<LoyaltyInfosResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<LoyaltyInfosResponse> loyaltyInfosResponse) {
                        if (callback != null) {
                            callback.onReceive(loyaltyInfosResponse.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // Uses the same error mapping as postAuth: a found error with resource
                            // other than -1 passes its message, anything else gives onError(null).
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
     * Same shape as getInfos, calling LoyaltyCaller.getOrders with the same language and token
     * arguments.
     */
    public void getOrders(String token, final Callback<LoyaltyOrdersResponse> callback) {
        LoyaltyCaller.getInstance().getOrders(
                VeldenixApplication.getLanguage(),
                token
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<LoyaltyOrdersResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<LoyaltyOrdersResponse> ordersResponse) {
                        if (callback != null) {
                            callback.onReceive(ordersResponse.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // Failures are mapped as in getInfos, so an unmatched error or one
                            // with resource -1 arrives as onError(null).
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
     * Matches JourneyStore.addOrUpdateDeep: a null journey is logged and skipped, segments are
     * saved first, then the journey.
     */
    @Override
    public void addOrUpdateDeep(Journey item) {
        if (item == null) {
            Log.e(TAG, "Can not save null journey item");
            return;
        }
        if (item.getSegments() != null && !item.getSegments().isEmpty()) {
            SegmentStore segmentStore = new SegmentStore();
            segmentStore.addOrUpdateDeep(item.getSegments());
        }
        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<Journey> items) {
        if (items == null) {
            Log.e(TAG, "Can not save null list of journey items");
            return;
        }
        // Each journey with segments gets its own SegmentStore. The list is then saved in one
        // addOrUpdate call.
        for (Journey journey : items) {
            if (journey.getSegments() != null && !journey.getSegments().isEmpty()) {
                SegmentStore segmentStore = new SegmentStore();
                segmentStore.addOrUpdateDeep(journey.getSegments());
            }
        }
        addOrUpdate(items);
    }
}
