/*
 * Implements the order operations over the local stores and the order web service. getOrders and
 * getOrdersByPNR send one remote request at a time: each callback starts the next index, and the
 * chain stops at the first error. The date limits and after-sale checks search the order's
 * journeys for a segment by rank or by id. getQR chooses between the loyalty QR image that
 * LoyaltyInteractorImpl cached in VeldenixPreferences and a ticket URL from
 * OrderStore.printTicket.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.veldenix.TGVVeldenix.backend.model.AfterSaleOperation;
import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Passenger;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Ticket;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderTicketResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * getOrders collects its results in the orders field. getOrder(Segment, ...) and getOrders both
 * reset that field first.
 */
public class OrderInteractorImpl implements OrderInteractor {

    /**
     * The callbacks read this field when they run, so getOrders calls that overlap add into
     * whichever list is current and both report that same list.
     */
    List<Order> orders = new ArrayList<>();

    @Override
    public void getOrder(final Segment segment, final OnRetrievedOrderListener onRetrievedOrderListener) {
        // The order is read from the local store, and the listener is called before this method
        // returns.
        orders = new ArrayList<>();
        Order order = new OrderStore().findBySegmentId(segment.getId());
        onRetrievedOrderListener.onSuccess(order, segment);
    }

    @Override
    public void getOrders(final List<ROrderId> orders, final Segment segment, int requestCode, final OnRetrievedMultipleOrderListener listener) {
        this.orders = new ArrayList<>();
        // Starts the chain at index 0. An empty list reaches onSuccess at once with an empty
        // result.
        getOrder(orders, segment, 0, requestCode, listener);
    }

    /**
     * The callbacks drive the recursion. With three ids, the request for index 0 adds its order
     * and asks for index 1, and so on until index 3 is no longer below the size; the collected
     * orders then go to the listener in request order.
     */
    private void getOrder(final List<ROrderId> orders, final Segment segment, final int index, final int requestCode, final OnRetrievedMultipleOrderListener listener) {
        if (index >= orders.size()) {
            if (listener != null) {
                listener.onSuccess(this.orders, segment, requestCode);
            }
        } else {
            new OrderStore().requestOrderById(orders.get(index).id, null, new ObjectStore.Callback<Order>() {
                @Override
                public void onReceive(Order data, ObjectStore.Callback.From from) {

                    OrderInteractorImpl.this.orders.add(data);
                    getOrder(orders, segment, index + 1, requestCode, listener);
                }

                @Override
                public void onError(String error) {
                    // The first failed request ends the chain: later ids are not requested, the
                    // error text is not passed on, and orders already collected stay in the field.
                    listener.onMultipleOrderError("", requestCode);
                }
            });
        }


    }


    @Override
    public void getOrdersByPNR(final List<List<String>> orders, OnRetrievedMultipleOrderListener listener) {
        getOrdersByPNR(orders, 0, listener);
    }

    /**
     * Uses the same one-by-one pattern as getOrder above, but keeps none of the fetched orders.
     * Each inner list supplies element 0 and element 1 as the second and third arguments, after an
     * empty first argument.
     */
    private void getOrdersByPNR(final List<List<String>> orders, final int index, final OnRetrievedMultipleOrderListener listener) {

        if (index >= orders.size()) {
            listener.onSuccessMigration();
        } else {

            new OrderStore().requestOrderByPassenger("", orders.get(index).get(0), orders.get(index).get(1), new ObjectStore.Callback<Order>() {
                @Override
                public void onReceive(Order data, ObjectStore.Callback.From from) {
                    getOrdersByPNR(orders, index + 1, listener);
                }

                @Override
                public void onError(String error) {
                    // Any failure stops the run and reports the fixed message with result code 0.
                    listener.onMultipleOrderError("migration", 0);
                }
            });

        }
    }

    @Override
    public void getSegment(String segmentId, final OnRetrievedSegmentListener listener) {

        // Only the local store is consulted. When no segment has this id, the listener is never
        // called.
        Segment saved = new SegmentStore().findById(segmentId);

        if (saved != null) {
            listener.onSuccess(saved);
        }
    }

    @Override
    public Date getMinDate(final Order order, final Segment originalSegment) {
        // Ranks are strings parsed with Integer.valueOf. A segment of rank 1 or lower has no lower
        // bound and gets null. Otherwise the minimum is the departure of the first segment found
        // with rank one less, so rank 3 takes the departure of rank 2.
        if (Integer.valueOf(originalSegment.getRank()) > 1) {
            for (int i = 0; i < order.getJourneys().size(); i++) {
                for (int j = 0; j < order.getJourneys().get(i).getSegments().size(); j++) {
                    if (Integer.valueOf(order.getJourneys().get(i).getSegments().get(j).getRank()) == Integer.valueOf(originalSegment.getRank()) - 1) {
                        return order.getJourneys().get(i).getSegments().get(j).getDepartureDate();
                    }
                }
            }
        }


        return null;
    }

    @Override
    public Date getMaxDate(final Order order, final Segment originalSegment) {

        // The upper bound is one day before the departure of the segment ranked one higher: if
        // rank 4 departs at 10:00, the result is 10:00 the day before. When no segment has the
        // next rank, null is returned.
        for (int i = 0; i < order.getJourneys().size(); i++) {
            for (int j = 0; j < order.getJourneys().get(i).getSegments().size(); j++) {
                if (Integer.valueOf(order.getJourneys().get(i).getSegments().get(j).getRank()) == Integer.valueOf(originalSegment.getRank()) + 1) {
                    Date max = order.getJourneys().get(i).getSegments().get(j).getDepartureDate();

                    Date maxNow = new Date();
                    // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day. This fits in an int, so the
                    // product does not overflow.
                    maxNow.setTime(max.getTime() - (1000 * 60 * 60 * 24));

                    return maxNow;
                }
            }
        }


        return null;
    }

    @Override
    public List<Segment> getSegments() {

        return new SegmentStore().findAllAsc();
    }

    @Override
    public boolean isPast(Segment segment) {

        // Compares with the clock at call time, so the same segment turns from false to true once
        // its departure passes.
        return segment.getDepartureDate().before(new Date());
    }

    @Override
    public boolean isPastDelayedHours(Segment segment, int delayedHours) {

        // Minutes until departure, negative once it is past. Integer division truncates toward
        // zero.
        long delayMn = (segment.getDepartureDate().getTime() - new Date().getTime()) / 1000 / 60;
        long delayH = delayMn / 60;
        long delayJ = delayH / 24;

        // True only for a past departure within delayedHours. With delayedHours 2 and a departure
        // 90 minutes ago, delayMn is -90 and delayH is -1, both under the limits, so it holds. At
        // 150 minutes ago delayH is -2, and it fails.
        boolean isReducedDelay = isPast(segment) && Math.abs(delayH) < delayedHours && Math.abs(delayMn) < (delayedHours * 60);
        boolean isFlexibleFare = false;

        int travelClass = 0;
        int flexibilityLevel = 0;
        String fareCode = null;

        // Integer.valueOf throws NumberFormatException if a non-empty travel class is not numeric.
        if (!TextUtils.isEmpty(segment.getTravelClass())) {
            travelClass = Integer.valueOf(segment.getTravelClass());
        }
        // Only the first fare is checked. With no fares the level stays 0, so no branch below
        // matches.
        if (segment.getFares() != null && !segment.getFares().isEmpty()) {
            flexibilityLevel = segment.getFares().get(0).flexibilityLevel;
            fareCode = segment.getFares().get(0).getFareCode();
        }

         // A fare counts as flexible only at flexibility level 2 with one of the listed class and
         // code pairs: class 2 accepts only the first code, while class 1 accepts any of the
         // three.
         if (travelClass == 2 && flexibilityLevel == 2 && !TextUtils.isEmpty(fareCode) && fareCode.equals("GBF1AT2Y")) {
            isFlexibleFare = true;
        } else if (travelClass == 1 && flexibilityLevel == 2 && !TextUtils.isEmpty(fareCode) && fareCode.equals("GBF1AT2Y")) {
            isFlexibleFare = true;
        } else if (travelClass == 1 && flexibilityLevel == 2 && !TextUtils.isEmpty(fareCode) && fareCode.equals("GAF1AT2Y")) {
            isFlexibleFare = true;
        } else if (travelClass == 1 && flexibilityLevel == 2 && !TextUtils.isEmpty(fareCode) && fareCode.equals("GAICAT1Y")) {
            isFlexibleFare = true;
        }

        // Both conditions must hold, so a past segment on any other fare returns false.
        return isReducedDelay && isFlexibleFare;
    }

    @Override
    public boolean isCancelled(Segment segment) {
        return segment.isCancel();
    }

    @Override
    public void getQR(final String orderId, final String tcn, final String supportKind, final String passengerName, final OnRetrievedQRListener listener, final boolean isCheck) {

        // These are the loyalty order ids stored by LoyaltyInteractorImpl.getOrdersId. disconnect
        // sets them to null, which sends every request to printTicket.
        List<String> ids = VeldenixPreferences.getStringList("account.loyalty.orders");
        Order order = new OrderStore().findById(orderId);

        // The stored loyalty QR code is only used when no check is requested
        boolean isLoyalty = !isCheck;

        // The stored loyalty image is used only when orderId is among the loyalty order ids and
        // the named passenger has a ticket with this tcn. Otherwise the URL comes from printTicket.
        if (isLoyalty && ids != null) {

            boolean isIn = false;

            // The loop does not stop at a match; one equal id is enough.
            for (String id : ids) {
                if (orderId.equals(id)) {
                    isIn = true;
                }
            }

            boolean isPresent = false;

            if (isIn) {

                List<Passenger> passengers = order.getPassengers();

                for (int i = 0; i < passengers.size(); i++) {
                    // passengerName must be last name, a single space, then first name.
                    if (passengerName.equals(passengers.get(i).getLastName() + " " + passengers.get(i).getFirstName())) {
                        // The ticket must belong to the matched passenger. A matching tcn on
                        // another passenger's ticket does not count.
                        for (Ticket ticket : order.getTickets()) {
                            if (ticket.getPassengerId().equals(passengers.get(i).getId()) && ticket.getTcn().equals(tcn)) {
                                isPresent = true;
                            }
                        }
                    }
                }

            }

            if (isPresent) {
                // This is the single QR image stored at login, returned for any ticket that passes
                // the checks above.
                String base = VeldenixPreferences.getString("account.loyalty.qrcode");
                byte[] decodedString = Base64.decode(base, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                listener.onSuccessBitmap(decodedByte);
            } else {
                new OrderStore().printTicket(orderId, tcn, supportKind, new ObjectStore.Callback<OrderTicketResponse>() {
                    @Override
                    public void onReceive(OrderTicketResponse data, ObjectStore.Callback.From from) {
                        listener.onSuccess(data.url);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                });
            }

        } else {
            // Taken when isCheck is true or no loyalty order ids are stored.
            new OrderStore().printTicket(orderId, tcn, supportKind, new ObjectStore.Callback<OrderTicketResponse>() {
                @Override
                public void onReceive(OrderTicketResponse data, ObjectStore.Callback.From from) {
                    listener.onSuccess(data.url);
                }

                @Override
                public void onError(String error) {
                    listener.onError(error);
                }
            });
        }

    }

    @Override
    public boolean isExchangeable(final Order order, final Segment segment) {
        final List<AfterSaleOperation> afterSaleOperations;
        boolean isExchangeable = false;

        // Null when no journey of the order holds a segment with this id, which leaves the result
        // false.
        afterSaleOperations = getAfterSaleOperation(order, segment);

        if (afterSaleOperations != null && !afterSaleOperations.isEmpty()) {

            for (int i = 0; i < afterSaleOperations.size(); i++) {
                // Operations are matched by their value strings.
                if (afterSaleOperations.get(i).getValue().equals(AfterSaleOperation.EXCHANGE.getValue())) {
                    isExchangeable = true;
                }
            }
        }

        return isExchangeable;
    }

    @Override
    public boolean isCancellable(final Order order, final Segment segment) {
        final List<AfterSaleOperation> afterSaleOperations;
        boolean isCancellable = false;

        afterSaleOperations = getAfterSaleOperation(order, segment);

        if (afterSaleOperations != null && !afterSaleOperations.isEmpty()) {

            for (int i = 0; i < afterSaleOperations.size(); i++) {
                // Same search as isExchangeable, looking for the RAD value instead.
                if (afterSaleOperations.get(i).getValue().equals(AfterSaleOperation.RAD.getValue())) {
                    isCancellable = true;
                }
            }
        }

        return isCancellable;
    }

    @Override
    public void deleteLoyaltyOrders() {

        // Same removal as LoyaltyInteractorImpl.disconnect, but it leaves preferences untouched
        // and accepts a null list.
        List<Order> orders = new OrderStore().findByLoyalty();

        if (orders != null && !orders.isEmpty()) {
            for (int i = 0; i < orders.size(); i++) {
                new OrderStore().remove(orders.get(i));
            }
        }
    }

    /**
     * Returns the operations of the first journey that holds a segment with an equal id. The ids
     * are compared with equals, so a segment object loaded elsewhere still matches.
     */
    private List<AfterSaleOperation> getAfterSaleOperation(Order order, Segment segment) {
        for (int i = 0; i < order.getJourneys().size(); i++) {
            for (int j = 0; j < order.getJourneys().get(i).getSegments().size(); j++) {
                if (order.getJourneys().get(i).getSegments().get(j).getId().equals(segment.getId())) {
                    return order.getJourneys().get(i).getAfterSaleOperations();
                }
            }
        }

        return null;
    }
}
