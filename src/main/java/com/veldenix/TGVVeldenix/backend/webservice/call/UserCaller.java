/*
 * Wraps the user endpoints behind one shared object. Each method forwards its arguments to UserApi
 * and replaces a failed request with the source from ResponseUtils.handleFailure. It then turns
 * the Response into a Result with the one-argument handleResponse, and runs the subscription on
 * the io scheduler. getUser and getUserOrders forward a caller-supplied authorization value.
 * createUser sends only the language and body.
 */
package com.veldenix.TGVVeldenix.backend.webservice.call;

import com.veldenix.TGVVeldenix.backend.webservice.api.UserApi;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.RUser;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.UserCreateBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.UserOrderResponse;
import com.veldenix.TGVVeldenix.backend.webservice.util.ResponseUtils;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class UserCaller extends Caller<UserApi> {

    private static UserCaller instance;
    private UserApi api;

    /**
     * The instance is created on the first call and returned by every later call. The private
     * constructor keeps this as the only way to get one.
     */
    public static UserCaller getInstance() {
        if (instance == null) {
            instance = new UserCaller();
        }

        return instance;
    }

    private UserCaller() {
    }

    @Override
    public UserApi getApi() {
        // Built once through UserApi.Factory and cached, so all three methods share one interface
        // object.
        if (api == null) {
            api = UserApi.Factory.create();
        }

        return api;
    }

    public Single<Result<BasicResponse>> createUser(String language, UserCreateBody body) {
        // language goes before the body, matching both this method's order and the API's.
        return getApi().postUser(language, body)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<BasicResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<BasicResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<BasicResponse>, Single<Result<BasicResponse>>>() {
                    @Override
                    public Single<Result<BasicResponse>> apply(@NonNull Response<BasicResponse> result) throws Exception {
                        // One-argument handleResponse, used by every method in this class, unlike
                        // the loyalty and station calls, which pass false.
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<RUser>> getUser(String authorization, String language, String userId) {
        // The authorization value is forwarded as given with no prefix added here. LoyaltyCaller,
        // by contrast, adds "Bearer " itself.
        return getApi().getUser(authorization, userId, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<RUser>>>() {
                    @Override
                    public SingleSource<? extends Response<RUser>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<RUser>, Single<Result<RUser>>>() {
                    @Override
                    public Single<Result<RUser>> apply(@NonNull Response<RUser> result) throws Exception {
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

    public Single<Result<UserOrderResponse>> getUserOrders(String authorization, String language, String userId) {
        // userId is sent before language, the reverse of this method's parameter order, while
        // authorization stays first as in getUser.
        return getApi().getUserOrders(authorization, userId, language)
                .onErrorResumeNext(new Function<Throwable, SingleSource<? extends Response<UserOrderResponse>>>() {
                    @Override
                    public SingleSource<? extends Response<UserOrderResponse>> apply(@NonNull Throwable throwable) throws Exception {
                        return ResponseUtils.handleFailure(throwable);
                    }
                })
                .flatMap(new Function<Response<UserOrderResponse>, Single<Result<UserOrderResponse>>>() {
                    @Override
                    public Single<Result<UserOrderResponse>> apply(@NonNull Response<UserOrderResponse> result) throws Exception {
                        // Same handler as getUser. The Result wraps the UserOrderResponse body.
                        return ResponseUtils.handleResponse(result);
                    }
                })
                .subscribeOn(Schedulers.io())
        ;
    }

}
