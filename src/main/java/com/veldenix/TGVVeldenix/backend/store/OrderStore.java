/*
 * Keeps orders in a local Realm-backed repository and fetches or changes them through OrderCaller
 * web calls. A save first recomputes each order's segment ids, then writes its journeys,
 * passengers and tickets through their own stores, and writes the order last. A deep save of one
 * order also carries cancelled segments and their tickets over from the stored copy, then deletes
 * that copy. The three lookup requests map the web response, set the loyalty flag from a stored
 * preference list, save the order deeply and read it back from the database, so callers receive
 * the stored version. Every web method observes on the Android main thread and turns a failure
 * into a WebServiceError message or a null message.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.OrderRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.OrderSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.webservice.call.OrderCaller;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrder;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderCancelBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderCancelResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeCartResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangePaymentResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeUpdateBody;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderTicketResponse;
import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.OrderJsonMapper;
import com.veldenix.TGVVeldenix.backend.webservice.util.Result;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DebugTimer;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public class OrderStore extends ObjectStore<Order, String> {

    /**
     * Log tag for the single-order deep save; the list variant builds the same class name inline.
     */
    private static final String TAG = OrderStore.class.getName();


    @Override
    protected Repository<Order> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new OrderRealmRepository(realmConfiguration);
    }

    @Override
    public Order findById(String id) {
        List<Order> orderList = getRepository().query(new OrderSpecificationFactory().getByIdSpecification(id));
        if (orderList != null && orderList.size() > 0) {
            return orderList.get(0);
        }
        return null;
    }

    /**
     * Same first-match-or-null rule as findById, but against the segment query; when several
     * orders match, only the first one the repository returns is used.
     */
    public Order findBySegmentId(String segmentId) {
        List<Order> orderList = getRepository().query(new OrderSpecificationFactory().getBySegmentSpecification(segmentId));
        if (orderList != null && orderList.size() > 0) {
            return orderList.get(0);
        }
        return null;
    }

    /**
     * Orders whose loyalty flag is set; fetch sets that flag from the account.loyalty.orders
     * preference list before saving. Like findAll and findAllEmpty, this passes the repository
     * result through without a null or empty check.
     */
    public List<Order> findByLoyalty() {
        return getRepository().query(new OrderSpecificationFactory().getByLoyaltySpecification());
    }

    @Override
    public List<Order> findAll() {
        return getRepository().query(new OrderSpecificationFactory().getAllSpecification());
    }

    public List<Order> findAllEmpty() {
        return getRepository().query(new OrderSpecificationFactory().getAllEmptySpecification());
    }

    @Override
    public void add(Order item) {
        item.updateSegmentId();
        super.add(item);
    }

    @Override
    public void addOrUpdate(Order item) {
        item.updateSegmentId();
        super.addOrUpdate(item);
    }

    @Override
    public void addOrUpdate(List<Order> item) {

        for (int i = 0; i < item.size(); i++) {
            item.get(i).updateSegmentId();
        }

        super.addOrUpdate(item);
    }


    @Override
    public void addOrUpdateDeep(Order item) {

        // A null order is logged and ignored rather than throwing.
        if (item == null) {
            Log.e(TAG, "Can not save null order item");
            return;
        }
        // The stored copy must be read before it is removed below, because it is the only source
        // of the cancelled segments and tickets that get carried over.
        Order databaseOrder = findById(item.getId());

        item.updateSegmentId();

        if (databaseOrder != null) {
            // Keep the cancelled segments (and their tickets) of the stored order
            for (int i = 0; i < databaseOrder.getJourneys().size(); i++) {
                Journey journey = databaseOrder.getJourneys().get(i);
                for (int j = 0; j < journey.getSegments().size(); j++) {
                    // Only cancelled stored segments are carried over; an active stored segment is
                    // dropped with the old copy unless the incoming order has it.
                    if (journey.getSegments().get(j).isCancel()) {
                        boolean add = false;
                        // Every incoming journey of the same type receives the segment. The
                        // identity check covers the case where the journey was itself appended
                        // from the stored copy, so the segment is not added again to the list it
                        // came from.
                        for (int k = 0; k < item.getJourneys().size(); k++) {
                            if (item.getJourneys().get(k).getJourneyType().equals(journey.getJourneyType())) {
                                if (item.getJourneys().get(k) != journey)
                                    item.getJourneys().get(k).getSegments().add(journey.getSegments().get(j));
                                add = true;
                            }
                        }
                        // When no incoming journey has that type, the whole stored journey is
                        // appended, including any non-cancelled segments. A later cancelled
                        // segment of that journey then finds it by type, and the identity check
                        // stops it from being added a second time.
                        if (!add) {
                            item.getJourneys().add(journey);
                        }

                        // Tickets are matched on the segment's old id, not its current id: a
                        // stored ticket is copied into the incoming order when any of its segment
                        // ids equals getOldId() of the cancelled segment.
                        for (int k = 0; k < databaseOrder.getTickets().size(); k++) {
                            for (int l = 0; l < databaseOrder.getTickets().get(k).getSegmentIds().size(); l++) {
                                if (databaseOrder.getTickets().get(k).getSegmentIds().get(l).equals(journey.getSegments().get(j).getOldId())) {
                                    item.getTickets().add(databaseOrder.getTickets().get(k));
                                }
                            }
                        }
                    }
                }
            }

            // Removal must come before the child saves below. The carried-over journeys and
            // tickets are the same objects that remove deletes through the child stores, and the
            // addOrUpdateDeep calls that follow write them back.
            remove(databaseOrder);
        }

        // Each child list is saved through its own store only when it is non-null and non-empty,
        // and before the order row.
        if (item.getJourneys() != null && !item.getJourneys().isEmpty())
            new JourneyStore().addOrUpdateDeep(item.getJourneys());

        if (item.getPassengers() != null && !item.getPassengers().isEmpty())
            new PassengerStore().addOrUpdateDeep(item.getPassengers());

        if (item.getTickets() != null && !item.getTickets().isEmpty())
            new TicketStore().addOrUpdateDeep(item.getTickets());

        // Goes through this class's addOrUpdate, which runs updateSegmentId again; that is needed
        // because segments were added after the call above.
        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<Order> items) {

        if (items == null) {
            Log.e(OrderStore.class.getName(), "Can not save null list of order items");
            return;
        }

        // Segment ids are recomputed here and again by addOrUpdate(List) at the end. The children
        // of all orders are written before any order row.
        for (Order item : items) {

            item.updateSegmentId();

            if (item.getJourneys() != null && !item.getJourneys().isEmpty())
                new JourneyStore().addOrUpdateDeep(item.getJourneys());

            if (item.getPassengers() != null && !item.getPassengers().isEmpty())
                new PassengerStore().addOrUpdateDeep(item.getPassengers());

            if (item.getTickets() != null && !item.getTickets().isEmpty())
                new TicketStore().addOrUpdateDeep(item.getTickets());

        }

        addOrUpdate(items);
    }

    /**
     * Converts a web order into a stored one. It is called inside flatMap, before the main-thread
     * switch, so it runs on whatever thread the OrderCaller Single emits on.
     */
    private void fetch(ROrder response) {

        DebugTimer debugTimer = new DebugTimer();
        debugTimer.start();

        if (response != null) {
            Order order = new OrderJsonMapper().map(response);
            // The loyalty flag comes from preferences, not from the response. With the list [A1,
            // B2], an order with id B2 is saved with loyalty true and one with id C3 with false; a
            // missing list gives false.
            List<String> loyalty = VeldenixPreferences.getStringList("account.loyalty.orders");
            if (order != null) {
                order.setLoyalty(loyalty != null && loyalty.contains(order.getId()));
                // A null mapping result is skipped without a log entry, and the caller's later
                // findById returns whatever was already stored.
                addOrUpdateDeep(order);
            }
        }

        // The timing covers mapping and the whole deep save, and is only logged at debug level.
        debugTimer.stop();

        Log.d("Insign", "Time for fetching order -> " + debugTimer.duration() + " ms");


    }

    @Override
    public void remove(Order item) {

        if (item.getJourneys() != null) {
            for (int i = 0; i < item.getJourneys().size(); i++) {
                new JourneyStore().remove(item.getJourneys().get(i));
            }
        }


        if (item.getTickets() != null) {
            for (int i = 0; i < item.getTickets().size(); i++) {
                new TicketStore().remove(item.getTickets().get(i));
            }
        }

        if (item.getPassengers() != null) {
            for (int i = 0; i < item.getPassengers().size(); i++) {
                new PassengerStore().remove(item.getPassengers().get(i));
            }
        }

        super.remove(item);
    }

    /**
     * Looks up an order by user id, pnr and last name, saves it and delivers the stored copy
     * marked NETWORK.
     */
    public void requestOrderByPassenger(final String userId, String pnr,String lastName, final Callback<Order> callback) {
        OrderCaller
                .getInstance()
                .getOrderByPassenger(VeldenixApplication.getLanguage(), userId, pnr,lastName)
                .flatMap(new Function<Result<ROrder>, SingleSource<Order>>() {
                    @Override
                    public SingleSource<Order> apply(@NonNull Result<ROrder> response) throws Exception {
                        // When the Result says it is cached, fetch is skipped and the reply comes
                        // only from what the database already holds for that id.
                        if (response != null && !response.isCached()) {
                            fetch(response.getResponse());
                        }
                        // The order is read back by the response's id instead of being taken from
                        // the mapper, so the callback gets the copy with the loyalty flag and the
                        // carried-over cancelled segments. If findById returns null, RxJava's
                        // Single.just rejects the null and the chain ends in onError.
                        return Single.just(findById(response.getResponse().id));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Order>() {
                    // The Disposable is not kept, so this request cannot be disposed from here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Order order) {
                        if (callback != null) {
                            callback.onReceive(order, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            // The throwable's message is looked up in WebServiceError. A match
                            // whose resource is not -1 yields its message; no match, or resource
                            // -1, gives onError(null). Every other request in this class uses the
                            // same mapping.
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    public void requestOrderByTrain(String userId, String pnr,Date departureDate,String trainNumber, final Callback<Order> callback) {

        // The departure date is sent as a day only, in yyyy-MM-dd. It is formatted in the zone
        // TimeZoneUtil returns for "FR", so the day sent depends on that zone and not on the
        // device's. Locale.US keeps the digits ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZoneUtil.getTimezone("FR"));

        OrderCaller
                .getInstance()
                .getOrderByTrain(VeldenixApplication.getLanguage(), userId, pnr,simpleDateFormat.format(departureDate),trainNumber)
                .flatMap(new Function<Result<ROrder>, SingleSource<Order>>() {
                    @Override
                    public SingleSource<Order> apply(@NonNull Result<ROrder> rOrderResult) throws Exception {
                        if (rOrderResult != null && !rOrderResult.isCached()) {
                            fetch(rOrderResult.getResponse());
                        }
                        // Reads back by the response's id, the same way as the passenger lookup.
                        return Single.just(findById(rOrderResult.getResponse().id));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Order>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Order order) {
                        if (callback != null) {
                            callback.onReceive(order, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * Used by retrieveOrderById as its network step, and callable on its own for a network-only
     * refresh.
     */
    public void requestOrderById(final String id,String userId, final Callback<Order> callback) {
        OrderCaller
                .getInstance()
                .getOrderById(VeldenixApplication.getLanguage(), id,userId)
                .flatMap(new Function<Result<ROrder>, SingleSource<Order>>() {
                    @Override
                    public SingleSource<Order> apply(@NonNull Result<ROrder> response) throws Exception {
                        if (response != null && !response.isCached()) {
                            fetch(response.getResponse());
                        }
                        // Unlike the other two lookups, this reads back by the requested id, not
                        // the id in the response; the response's id therefore has to match for the
                        // refreshed copy to be found.
                        return Single.just(findById(id));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Order>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Order order) {
                        if (callback != null) {
                            callback.onReceive(order, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * Delivers the stored order first, marked DATABASE, from a lookup run on a new thread. Only
     * after that delivery does it start the network request. On success the same callback is
     * therefore called twice: once with the local copy and once with the refreshed one marked
     * NETWORK. When nothing is stored, only the network request runs.
     */
    public void retrieveOrderById(final String id, final String userId, final Callback<Order> callback) {

        // The database lookup runs on a new thread and is delivered on the main thread, so the
        // callback never runs on the lookup thread.
        Single
                .create(new SingleOnSubscribe<Order>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<Order> e) throws Exception {
                        // A missing order is signalled as NoSuchElementException, which the error
                        // handler treats as a cue to go to the network rather than as a failure.
                        Order order = findById(id);
                        if (order != null)
                            e.onSuccess(order);
                        else
                            e.onError(new NoSuchElementException());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Order>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Order order) {
                        if (callback != null) {
                            callback.onReceive(order, Callback.From.DATABASE);
                        }
                        requestOrderById(id, userId, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any other lookup error, such as a repository exception, goes through the
                        // WebServiceError mapping and is reported, and no network request follows.
                        if (e instanceof NoSuchElementException) {
                            requestOrderById(id, userId, callback);
                            return;
                        }
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * Builds the cancel body from the email, segment rank and user id and sends it. The response
     * content is ignored and the stored order is left unchanged, so the cancellation shows locally
     * only after a later lookup saves it.
     */
    public void cancelOrder(String orderId, String email, String segmentRank, String userId, final SimpleCallback callback) {
        OrderCancelBody body = new OrderCancelBody();
        body.contactEmail = email;
        body.segmentRank = segmentRank;
        body.userId = userId;
        OrderCaller
                .getInstance()
                .cancelOrder(VeldenixApplication.getLanguage(), orderId, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<OrderCancelResponse>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<OrderCancelResponse> response) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * Only the proposal id goes into the body; paoCity and the language are passed to the call
     * separately. Nothing is stored, and the response object goes to the callback marked NETWORK.
     */
    public void bookExchangeProposal(String paoCity,String orderId, String proposalId, final Callback<OrderExchangeBookResponse> callback) {
        OrderExchangeBookBody body = new OrderExchangeBookBody();
        body.proposalId = proposalId;
        OrderCaller
                .getInstance()
                .bookExchangeProposal(
                        paoCity,
                        VeldenixApplication.getLanguage(),
                        orderId,
                        body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<OrderExchangeBookResponse>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<OrderExchangeBookResponse> response) {
                        if (callback != null) {
                            callback.onReceive(response.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * exchangeDate is passed through as given, unlike requestOrderByTrain, which formats its own
     * date. The proposals are returned as received and not stored.
     */
    public void getExchangeProposal(String orderId, String segmentRank, String exchangeDate, Callback<OrderExchangeProposalsResponse> callback) {

        OrderCaller
                .getInstance()
                .getExchangeProposals(
                        VeldenixApplication.getLanguage(),
                        orderId,
                        segmentRank,
                        exchangeDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<OrderExchangeProposalsResponse>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<OrderExchangeProposalsResponse> response) {
                        if (callback != null) {
                            callback.onReceive(response.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * Maps the returned order but does not save it. The callback gets an Order with no loyalty
     * flag applied and no cancelled segments carried over, and the database keeps the earlier copy
     * until a lookup saves the new one.
     */
    public void finalizeExchange(String orderId, String userId, String rank, Callback<Order> callback) {

        OrderCaller
                .getInstance()
                .finalizeExchange(orderId, VeldenixApplication.getLanguage(), userId, rank)
                .flatMap(new Function<Result<ROrder>, SingleSource<Order>>() {
                    @Override
                    public SingleSource<Order> apply(@NonNull Result<ROrder> rOrderResult) throws Exception {
                        // A null mapping result is rejected by Single.just, so the callback gets
                        // onError instead of onReceive.
                        return Single.just(new OrderJsonMapper().map(rOrderResult.getResponse()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Order>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Order order) {
                        if (callback != null) {
                            callback.onReceive(order, Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * Success only means the call completed; the BasicResponse body is not inspected before
     * SimpleCallback.onSuccess is called.
     */
    public void cancelExchange(String paoCity, String orderId, String exchangeId, final SimpleCallback callback) {
        OrderCaller
                .getInstance()
                .cancelExchange(paoCity, VeldenixApplication.getLanguage(), orderId, exchangeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<BasicResponse>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<BasicResponse> response) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });
    }

    /**
     * Returns the exchange cart response exactly as received, with nothing stored locally.
     */
    public void getExchange(String orderId, String userId, final Callback<OrderExchangeCartResponse> callback) {
        OrderCaller
                .getInstance()
                .getExchange(
                        VeldenixApplication.getLanguage(),
                        orderId,
                        userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<OrderExchangeCartResponse>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<OrderExchangeCartResponse> response) {
                        if (callback != null) {
                            callback.onReceive(response.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * The call yields Result<Void>, so success carries no data and is reported only through
     * SimpleCallback.onSuccess.
     */
    public void updateExchange(String orderId, String userId, OrderExchangeUpdateBody body, final SimpleCallback callback) {

        OrderCaller
                .getInstance()
                .updateExchange(
                        VeldenixApplication.getLanguage(),
                        orderId,
                        userId,
                        body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<Void>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<Void> response) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * The payment body is sent exactly as the caller built it; the payment response goes back
     * unchanged and nothing is stored.
     */
    public void createExchangePayment(String orderId, String userId, OrderExchangePaymentBody body, final Callback<OrderExchangePaymentResponse> callback) {

        OrderCaller
                .getInstance()
                .createExchangePayment(
                        VeldenixApplication.getLanguage(),
                        orderId,
                        userId,
                        body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<OrderExchangePaymentResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<OrderExchangePaymentResponse> response) {
                        if (callback != null) {
                            callback.onReceive(response.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }

    /**
     * tcn and supportKind are forwarded unchanged alongside the language and order id. The ticket
     * response is handed back as received, and no ticket is written to the TicketStore.
     */
    public void printTicket(String orderId, String tcn, String supportKind, final Callback<OrderTicketResponse> callback) {

        OrderCaller
                .getInstance()
                .printTicket(
                        VeldenixApplication.getLanguage(),
                        orderId,
                        tcn,
                        supportKind)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result<OrderTicketResponse>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull Result<OrderTicketResponse> response) {
                        if (callback != null) {
                            callback.onReceive(response.getResponse(), Callback.From.NETWORK);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            WebServiceError serviceError = WebServiceError.find(e.getMessage());
                            if (serviceError != null && serviceError.resource != -1)
                                callback.onError(serviceError.getMessage());
                            else
                                callback.onError(null);
                        }
                    }
                });

    }
}
