/*
 * Binds the views of a travel screen layout onto fields of a MyTravelActivity target, and connects
 * six of them to click handlers on top of the toolbar bindings it inherits. The constructor looks
 * up each view by id in the given root and casts it to the field's type. It keeps the six
 * clickable views in private fields. unbind later uses those fields to detach the listeners.
 * unbind then clears both the target's view fields and those stored views, after the parent's
 * unbind has run.
 */
package com.veldenix.TGVVeldenix.ui.myticket.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity_ViewBinding;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The type parameter lets the parent binding and this one both write to the same concrete
 * activity's fields.
 */
public class MyTravelActivity_ViewBinding<T extends MyTravelActivity>
        extends ReturnToolbarActivity_ViewBinding<T>
{
    @SuppressWarnings("unused")
    @UiThread
    public MyTravelActivity_ViewBinding (final T target, View view)
    {
        // The parent binds its toolbar views on the same target and root first, so inherited
        // fields are set before the ones below.
        super(target, view);
        // findRequiredViewAsType fails if the id is missing from the root or the view is not of
        // the given class; the quoted text names the field in that failure.
        target.pagerTicket = Utils.findRequiredViewAsType(view, R.id.pager_ticket, "field 'pagerTicket'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'indicator'", CirclePageIndicator.class);
        // For views that also take a click, lookup and cast are split: the uncast view carries the
        // listener and the cast view goes into the field.
        View view1 = Utils.findRequiredView(view, R.id.text_price, "field 'tvPrice' and method 'onClickPrice'");
        target.tvPrice = Utils.castView(view1, R.id.text_price, "field 'tvPrice'", TextView.class);
        // Kept only so unbind can remove this listener later.
        priceClickView = view1;
        // The debouncing base filters rapid repeated taps before doClick forwards to the target's
        // handler.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClickPrice();
            }
        });
        target.tvFlexibility = Utils.findRequiredViewAsType(view, R.id.text_flexibility, "field 'tvFlexibility'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(view, R.id.iv_more, "field 'ivMore'", ImageButton.class);
        target.tvFile = Utils.findRequiredViewAsType(view, R.id.text_file, "field 'tvFile'", TextView.class);
        // The justification button follows the same pattern: field, stored view and debounced
        // handler.
        View view2 = Utils.findRequiredView(view, R.id.button_justification, "field 'btnJustification' and method 'onClickJustification'");
        target.btnJustification = Utils.castView(view2, R.id.button_justification, "field 'btnJustification'", Button.class);
        justificationClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClickJustification();
            }
        });
        target.layoutActive = Utils.findRequiredViewAsType(view, R.id.layout_button_active, "field 'layoutActive'", LinearLayout.class);
        target.menuRight = Utils.findRequiredViewAsType(view, R.id.action_menu_right, "field 'menuRight'", ActionMenuView.class);
        target.layoutRestaurant = Utils.findRequiredViewAsType(view, R.id.layout_restaurant, "field 'layoutRestaurant'", LinearLayout.class);
        target.ivRestaurant = Utils.findRequiredViewAsType(view, R.id.image_restaurant, "field 'ivRestaurant'", ImageView.class);
        target.tvRestaurant = Utils.findRequiredViewAsType(view, R.id.text_restaurant, "field 'tvRestaurant'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.button_cancel, "field 'btnCancel' and method 'onClickCancel'");
        target.btnCancel = Utils.castView(view3, R.id.button_cancel, "field 'btnCancel'", Button.class);
        cancelClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClickCancel();
            }
        });
        // The exchange button calls onClickExchangeResume, which is not named after the button.
        View view4 = Utils.findRequiredView(view, R.id.button_exchange, "field 'btnExchange' and method 'onClickExchangeResume'");
        target.btnExchange = Utils.castView(view4, R.id.button_exchange, "field 'btnExchange'", Button.class);
        exchangeClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClickExchangeResume();
            }
        });
        // Back and next arrows are image views, not buttons, but they are wired the same way.
        View view5 = Utils.findRequiredView(view, R.id.image_ticket_back, "field 'ivBack' and method 'onClickBack'");
        target.ivBack = Utils.castView(view5, R.id.image_ticket_back, "field 'ivBack'", ImageView.class);
        backClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClickBack();
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.image_ticket_next, "field 'ivNext' and method 'onClickNext'");
        target.ivNext = Utils.castView(view6, R.id.image_ticket_next, "field 'ivNext'", ImageView.class);
        nextClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View view)
            {
                target.onClickNext();
            }
        });
    }

    /**
     * Clears every view field on the target and every listener set by the constructor.
     */
    @Override
    public void unbind ()
    {
        // The target is read into a local before super.unbind, so the fields below can still be
        // cleared through it whatever the parent does with this.target.
        final T target = this.target;

        super.unbind();

        target.pagerTicket = null;
        target.indicator = null;
        target.tvPrice = null;
        target.tvFlexibility = null;
        target.ivMore = null;
        target.tvFile = null;
        target.btnJustification = null;
        target.layoutActive = null;
        target.menuRight = null;
        target.layoutRestaurant = null;
        target.ivRestaurant = null;
        target.tvRestaurant = null;
        target.btnCancel = null;
        target.btnExchange = null;
        target.ivBack = null;
        target.ivNext = null;

        // The anonymous listeners capture the target, so removing them stops the views from
        // holding the activity.
        priceClickView.setOnClickListener(null);
        priceClickView = null;
        justificationClickView.setOnClickListener(null);
        justificationClickView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        exchangeClickView.setOnClickListener(null);
        exchangeClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }

    /**
     * Set only in the constructor and nulled in unbind; unbind calls methods on each of them.
     */
    private View priceClickView;
    private View justificationClickView;
    private View cancelClickView;
    private View exchangeClickView;
    private View backClickView;
    private View nextClickView;
}
