/*
 * Declares the calls between CancelActivity and its presenter: loading the order and confirming
 * the cancellation. Results come back through the view methods.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface CancelContract {

    interface View extends BaseView {  void success(); void error(String msg); void updateOrder(Order order, Segment segment); }
    /**
     * CancelActivity passes the literal "1" as userId.
     */
    interface Presenter extends BasePresenter<CancelContract.View> { void confirm(String orderId, String mail, Segment segment, String userId); void getOrder(Segment data); }

}
