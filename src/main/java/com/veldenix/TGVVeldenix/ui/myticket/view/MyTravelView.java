/*
 * Callbacks the travel screen offers to its presenter: show an order and its transport segment,
 * show an error, or open a mail address.
 */
package com.veldenix.TGVVeldenix.ui.myticket.view;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

public interface MyTravelView extends BaseView
{

    void updateOrder (Order order, Segment transport);

    void showError (String msg);

    void openMail (String mail);

}
