/*
 * Declares what the order screen needs from its presenter: loading the order for a segment, yes/no
 * checks on a segment's timing and status, whether an order can be exchanged or cancelled, and
 * requesting a passenger's justification.
 */
package com.veldenix.TGVVeldenix.ui.myticket.presenter;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelView;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;

public interface MyOrderPresenter extends BasePresenter<MyTravelView> {

    void getOrder(Segment segment);

    boolean isPast(Segment segment);

    boolean isPastDelayedHours(Segment segment, int hours);

    boolean isCancelled(Segment segment);

    boolean isExchangeable(Order order, Segment segment);

    boolean isCancellable(Order order, Segment segment);

    /**
     * The parameter order differs from OrderInteractor.getQR, where orderId comes before tcn.
     */
    void getJustification(String tcn, String orderId, String passengerName, String supportKind, boolean isCheck);

}
