/*
 * Wraps the loyalty web service behind one shared object. Each public method builds its request,
 * calls the interface returned by getApi, and turns the raw Retrofit Response into a Result. In
 * every chain a failed request is first handed to ResponseUtils.handleFailure, then handleResponse
 * with false builds the Result, and subscribeOn moves the request onto the io scheduler. getInfos
 * and getOrders take a bare access token and add the Bearer prefix themselves, while postAuth
 * sends credentials in a body instead.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.LoyaltyApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyInfosResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyOrdersResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LoyaltyCaller extends Caller<LoyaltyApi> {

    private static LoyaltyCaller instance;
    private LoyaltyApi api;

    /**
     * The single instance is created on the first call and returned by every later call. The
     * constructor is private, so this method is the only way to obtain one.
     */
    public static LoyaltyCaller getInstance() {
        if (instance == null) {
            instance = new LoyaltyCaller();
        }

        return instance;
    }

    private LoyaltyCaller() {
    }

    @Override
    public LoyaltyApi getApi() {
        // Built once through LoyaltyApi.Factory on first use and cached in the field. Every later
        // request reuses the same interface object.
        if (api == null) {
            api = LoyaltyApi.Factory.create();
        }

        return api;
    }

    /**
     * Either credential form is accepted. The caller is expected to pass one of password or
     * passwordCrypted and leave the other null.
     */
    public Single<Result<LoyaltyAuthResponse>> postAuth(String language, String number, String password, String passwordCrypted) {
        LoyaltyAuthBody body = new LoyaltyAuthBody();
        body.number = number;
        // A plain password takes priority: with password "a" and passwordCrypted "b", only
        // password is set and "b" is dropped. If both are null, the body carries only the number.
        if (password != null) {
            body.password = password;
        } else if (passwordCrypted != null) {
            body.encryptedPassword = passwordCrypted;
        }

        return getApi().postAuth(language, body)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<LoyaltyAuthResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<LoyaltyAuthResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<LoyaltyAuthResponse>, Single<Result<LoyaltyAuthResponse>>>() {
                    @Override
                    public Single<Result<LoyaltyAuthResponse>> apply(@NonNull Response<LoyaltyAuthResponse> result) throws Exception {
                        // The false argument selects the two-argument overload of handleResponse,
                        // the same one used by the other two methods in this class.
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<LoyaltyInfosResponse>> getInfos(String language, String accessToken) {
        // Plain string concatenation, so a token "abc" becomes "Bearer abc" and a null token
        // becomes the text "Bearer null" rather than failing here.
        String bearerToken = "Bearer " + accessToken;

        // The bearer header value goes first and language second, matching the LoyaltyApi
        // declaration rather than this method's parameter order.
        return getApi().getInfos(bearerToken, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<LoyaltyInfosResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<LoyaltyInfosResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<LoyaltyInfosResponse>, Single<Result<LoyaltyInfosResponse>>>() {
                    @Override
                    public Single<Result<LoyaltyInfosResponse>> apply(@NonNull Response<LoyaltyInfosResponse> result) throws Exception {
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<LoyaltyOrdersResponse>> getOrders(String language, String accessToken) {
        String bearerToken = "Bearer " + accessToken;

        // Same pipeline as getInfos, differing only in the endpoint called and the response type
        // wrapped in the Result.
        return getApi().getOrders(bearerToken, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<LoyaltyOrdersResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<LoyaltyOrdersResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<LoyaltyOrdersResponse>, Single<Result<LoyaltyOrdersResponse>>>() {
                    @Override
                    public Single<Result<LoyaltyOrdersResponse>> apply(@NonNull Response<LoyaltyOrdersResponse> result) throws Exception {
                        return ResponseUtils.handleResponse(result, false);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;

    }


}
