/*
 * Declares the order operations the UI uses: fetching stored or remote orders and segments,
 * computing the date range for changing a segment, checking segment times and fares, getting
 * ticket QR codes, and checking which after-sale operations apply. The asynchronous operations
 * report through the nested listener interfaces, which OrderInteractorImpl drives.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import android.graphics.Bitmap;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;

import java.util.Date;
import java.util.List;

public interface OrderInteractor {


    interface OnRetrievedMultipleOrderListener {
        void onSuccessMigration();

        /**
         * resultCode echoes the request code given to getOrders, so a caller can tell several
         * requests apart.
         */
        void onSuccess(List<Order> orders, Segment segment, int resultCode);

        void onMultipleOrderError(String message, int resultCode);
    }

    interface OnDeleteOrderListener {
        void onSuccess();
    }

    interface OnRetrievedOrderListener {
        void onSuccess(Order order, Segment segment);

        void onError(String message);
    }

    /**
     * onSuccess carries a ticket URL from the server, while onSuccessBitmap carries the decoded
     * loyalty QR image. OrderInteractorImpl.getQR calls one of them, or onError.
     */
    interface OnRetrievedQRListener {
        void onSuccess(String url);

        void onSuccessBitmap(Bitmap url);

        void onError(String message);
    }

    interface OnRetrievedSegmentListener {
        void onSuccess(Segment segment);

        void onError(String message);
    }

    void getOrder(Segment segment, OnRetrievedOrderListener onRetrievedOrderListener);

    /**
     * OrderInteractorImpl reads each inner list as two strings, element 0 and element 1, and
     * reports completion through onSuccessMigration rather than onSuccess.
     */
    void getOrdersByPNR(List<List<String>> orders, OnRetrievedMultipleOrderListener onRetrievedMultipleOrderListener);

    void getOrders(final List<ROrderId> orders, final Segment segment, int requestCode, final OnRetrievedMultipleOrderListener listener);

    void getSegment(final String segmentId, OnRetrievedSegmentListener listener);

    Date getMinDate(final Order order, final Segment originalSegment);

    Date getMaxDate(final Order order, final Segment originalSegment);

    List<Segment> getSegments();

    boolean isPast(Segment segment);

    boolean isPastDelayedHours(Segment segment, int delayedHours);

    boolean isCancelled(Segment segment);

    void getQR(String orderId, String tcn, String supportKind, String passengerName, OnRetrievedQRListener listener, boolean isCheck);

    boolean isCancellable(Order order, Segment segment);

    boolean isExchangeable(Order order, Segment segment);

    void deleteLoyaltyOrders();
}
