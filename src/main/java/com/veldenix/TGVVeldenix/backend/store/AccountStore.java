/*
 * Keeps account data and runs the account and order calls. Local reads go through a Realm-backed
 * repository. Remote calls go through UserCaller, and their results reach an ObjectStore.Callback
 * on the Android main thread. retrieveAccountOrders first reports the account's stored orders with
 * From.DATABASE. It then calls requestAccountOrders, which merges a non-cached response into the
 * account through fetchOrders and reports again with From.NETWORK. One retrieve can therefore call
 * the callback twice. Each network path turns a failure into a message through
 * WebServiceError.find on the exception message.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.AccountRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.WharfInformationSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Account;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.webservice.call.UserCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RUserOrder;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.RUser;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.UserCreateBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.UserOrderResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.AccountJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountStore extends ObjectStore<Account, String> {

    public AccountStore() {
    }

    // Builds a fixed placeholder account for the given id; no lookup is done.
    @Override
    public Account findById(String id) {

        Account account = new Account();
        account.setId(id);
        account.setEmail("jane.doe@mail.example");
        account.setLastname("Doe");
        account.setFirstname("Jane");

        return account;
    }

    @Override
    public List<Account> findAll() {
        // Queries a new account repository with the all-items specification from
        // WharfInformationSpecificationFactory.
        return getRepository().query(new WharfInformationSpecificationFactory().getAllSpecification());
    }

    @Override
    protected Repository<Account> getRepository() {
        // A new repository object is built on each call from the configuration held by the
        // RealmCustomConfiguration singleton.
        return new AccountRealmRepository(RealmCustomConfiguration.getInstance().getConfiguration());
    }

    /**
     * Returns null when no "account.id" preference is stored. Otherwise the account comes from
     * findById, which here builds it from the id without any lookup.
     */
    public Account getCurrentAccount() {
        String accountId = VeldenixPreferences.getString("account.id", null);
        Account account = null;
        if (accountId != null) {
            account = findById(accountId);
        }
        return account;
    }

    /**
     * Merges the orders listed in a network response into the account and saves it with
     * addOrUpdate. A null response or a null order list changes nothing. The elapsed time is
     * logged under DebugLog either way.
     */
    private void fetchOrders(final String accountId, final UserOrderResponse orderResponses) {
        DebugTimer debugTimer = new DebugTimer();
        debugTimer.start();

        if (orderResponses != null && orderResponses.orders != null) {
            Account account = findById(accountId);
            // Copies the current orders into a new list, so the merge adds to them rather than
            // replacing them.
            List<Order> orders = new ArrayList<>(account.getOrders());

            OrderStore orderStore = new OrderStore();
            for (RUserOrder response : orderResponses.orders) {
                // Each response id is resolved through OrderStore.findById, and contains relies on
                // Order equality, so an order already on the account is not added twice. Example:
                // stored [A, B] and response ids for B and C give [A, B, C].
                Order order = orderStore.findById(response.id);
                if (!orders.contains(order)) {
                    orders.add(order);
                }
            }
            account.setOrders(orders);
            addOrUpdate(account);
        }
        debugTimer.stop();
        Log.d("DebugLog", "Time for fetching user's orders -> " + debugTimer.duration() + " ms");
    }

    /**
     * Sends a user-creation request in the app language and reports an Account to the callback on
     * the main thread. birthDate must be non-null because it is formatted before the request is
     * made. The response body is not read, and the reported account comes from findById.
     */
    public void createAccount(String email, Date birthDate, String firstname, String lastname, final ObjectStore.Callback<Account> callback) {
        // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device locale. For example,
        // 5 March 1990 becomes 1990-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        UserCreateBody userCreateBody = new UserCreateBody();
        userCreateBody.email = email;
        userCreateBody.birthdate = sdf.format(birthDate);
        userCreateBody.firstname = firstname;
        userCreateBody.lastname = lastname;

        UserCaller.getInstance().createUser(VeldenixApplication.getLanguage(), userCreateBody)
                .flatMap(new Function<Result<BasicResponse>, SingleSource<Account>>() {
                    @Override
                    public SingleSource<Account> apply(@NonNull final Result<BasicResponse> result) throws Exception {
                        return Single.just(findById("2"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Account>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Account account) {
                        if (callback != null) {
                            callback.onReceive(account, ObjectStore.Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // The lookup key is the exception message. Only a match whose resource
                            // is not -1 yields a message; any other case reaches the callback as
                            // onError(null).
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one user with the given token and maps the response to an Account through
     * AccountJsonMapper. The mapped account goes to the callback and is not saved here.
     */
    public void requestAccount(String token, String accountId, final ObjectStore.Callback<Account> callback) {
        UserCaller.getInstance().getUser(token, VeldenixApplication.getLanguage(), accountId)
                .flatMap(new Function<Result<RUser>, SingleSource<Account>>() {
                    @Override
                    public SingleSource<Account> apply(@NonNull final Result<RUser> result) throws Exception {
                        Account account = new AccountJsonMapper().map(result.getResponse());
                        return Single.just(account);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Account>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Account account) {
                        if (callback != null) {
                            callback.onReceive(account, ObjectStore.Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the user's orders. In every successful case the emitted list is the orders of
     * findById(accountId), computed inside flatMap before observeOn moves delivery to the main
     * thread.
     */
    public void requestAccountOrders(String token, final String accountId, final ObjectStore.Callback<List<Order>> callback) {
        UserCaller.getInstance().getUserOrders(token, VeldenixApplication.getLanguage(), accountId)
                .flatMap(new Function<Result<UserOrderResponse>, SingleSource<List<Order>>>() {
                    @Override
                    public SingleSource<List<Order>> apply(@NonNull final Result<UserOrderResponse> result) throws Exception {
                        // Only a fresh, non-cached result is merged and saved by fetchOrders. A
                        // cached replay skips the Realm write, but the callback still receives a
                        // list.
                        if (result != null && !result.isCached()) {
                            fetchOrders(accountId, result.getResponse());
                        }
                        Account account = findById(accountId);
                        return Single.just(account.getOrders());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Order>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Order> orders) {
                        if (callback != null) {
                            callback.onReceive(orders, ObjectStore.Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Works in two phases. The local order list is read on a new thread and delivered with
     * From.DATABASE. After that, requestAccountOrders starts from the main thread and delivers a
     * second result with From.NETWORK.
     */
    public void retrieveAccountOrders(final String token, final String accountId, final ObjectStore.Callback<List<Order>> callback) {
        Single.create(new SingleOnSubscribe<List<Order>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Order>> e) throws Exception {
                Account account = findById(accountId);
                e.onSuccess(account.getOrders());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Order>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<Order> orders) {
                        if (callback != null) {
                            callback.onReceive(orders, ObjectStore.Callback.From.DATABASE);
                        }
                        // The network request starts only after the local read succeeds, and it
                        // runs even when callback is null. A failed local read skips it and goes
                        // to onError.
                        requestAccountOrders(token, accountId, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            WebServiceError error = WebServiceError.find(e.getMessage());
                            if (error != null && error.resource != -1) {
                                callback.onError(error.getMessage());
                            } else {
                                callback.onError(null);
                            }
                        }
                    }
                });
    }
}
